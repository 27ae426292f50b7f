/*
 * Shown when the device has no connection. A retry handler checks the network and, if one is
 * active, restarts SplashScreen and closes this screen; otherwise it shows a toast.
 */
package in.evrivex.faug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        // Hides the navigation bar in sticky immersive mode, so a swipe only reveals it briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void checkCon(View view) {

        SessionManager sessionManager = new SessionManager(this);

        if(sessionManager.isOnline(this)){

            startActivity(new Intent(this,SplashScreen.class));
            finish();

        }else{
            Toast.makeText(getApplicationContext(),"Oops! No Connection",Toast.LENGTH_LONG).show();
        }

    }
}
