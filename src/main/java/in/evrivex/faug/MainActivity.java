/*
 * Home screen that shows an Audience Network banner and opens one of four section screens (maps,
 * equipment, guns, health) from its click handlers. showAd runs once in onCreate, and the banner's
 * load callback resizes web_contain to sit above it. This screen has no fallback banner and no
 * interstitial, so each handler navigates immediately.
 */
package in.evrivex.faug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Set in showAd during onCreate, so it is non-null by the time onDestroy runs.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showAd();

    }

    /** Releases the ads, which hold this screen, when it closes. */
    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    private void showAd() {

        // Initialises both ad SDKs before the banner is built; the completion callback is empty,
        // so nothing waits on it.
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The unit id is read from string resources; BANNER_HEIGHT_90 gives a full-width banner 90
        // dp tall.
        adView = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                adView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lparam1 = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Once the banner has loaded, web_contain keeps full size but its bottom is bound
                // to the top of banner_container, so the content ends where the banner starts.
                lparam1.addRule(RelativeLayout.ABOVE, R.id.banner_container);

                RelativeLayout webContain = findViewById(R.id.web_contain);
                webContain.setLayoutParams(lparam1);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            // On failure nothing changes: the banner keeps its prior visibility and web_contain
            // keeps its layout params.
            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Each handler starts its screen on top of this one without finishing it, so Back returns
     * here.
     */
    public void gotoMaps(View view) {
        startActivity(new Intent(MainActivity.this, mapsActivity.class));
    }

    public void gotoEqu(View view) {
        startActivity(new Intent(MainActivity.this, equipmentActivity.class));
    }

    public void gotoGun(View view) {
        startActivity(new Intent(MainActivity.this, gunActivity.class));
    }

    public void gotoHealth(View view) {
        startActivity(new Intent(MainActivity.this, HealthActivity.class));
    }

}
