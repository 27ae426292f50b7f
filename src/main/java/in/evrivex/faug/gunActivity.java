package in.evrivex.faug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists guns and opens detailViewGun for the tapped row.
 */
public class gunActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun);
    }

    /**
     * The row must be tagged with a NAME key known to detailViewGun, such as "AK".
     */
    public void gotoDetail(View view) {
        Intent intent = new Intent(gunActivity.this, detailViewGun.class);
        // An untagged row has a null tag and toString() throws, so every row that calls gotoDetail
        // needs a tag.
        intent.putExtra("NAME", view.getTag().toString());
        startActivity(intent);
    }
}
