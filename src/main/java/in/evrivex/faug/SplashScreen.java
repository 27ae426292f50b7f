/*
 * Shows the splash layout, then after SPLASH_DELAY milliseconds on the main looper asks
 * SessionManager whether the device is online. It starts MainActivity when online and
 * NoInternetActivity otherwise, then finishes itself so Back does not return to the splash.
 */
package in.evrivex.faug;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: after a short delay opens the home menu, or the retry screen when there is no
 * connection.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * In milliseconds; JobsTest idles the main looper by this span, or half of it, to reach or
     * fall short of the redirect.
     */
    static final long SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionManager sessionManager = new SessionManager(SplashScreen.this);
                if (sessionManager.isOnline(SplashScreen.this)) {
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashScreen.this, NoInternetActivity.class));
                }
                finish();
            }
        }, SPLASH_DELAY);
    }
}
