/*
 * Only inflates activity_maps, whose first content child JobsTest expects to show R.drawable.map.
 */
package in.evrivex.faug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the map image.
 */
public class mapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
    }
}
