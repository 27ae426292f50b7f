/*
 * Lists health items and opens detailViewGun for the tapped one, putting an interstitial ad in
 * front of the switch when one is ready. onCreate calls showAd to place a banner and readyAdInd to
 * start an interstitial. The Audience Network ad is tried first, and the Google Mobile Ads one is
 * requested only if it fails. The ad fields are shared by these methods and swapped for fresh
 * objects after each interstitial is shown, so the next tap sees a newly requested ad. onDestroy
 * releases whatever the fields hold when the screen closes.
 */
package in.evrivex.faug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HealthActivity extends AppCompatActivity {
    /**
     * Audience Network banner, always set by showAd during onCreate, so onDestroy can destroy it
     * without a null check.
     */
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Google interstitial, created unloaded by readyAdInd and loaded only from the Audience
     * Network interstitial's onError callback.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Google banner, assigned only in the Audience Network banner's onError; it stays null when
     * that banner loads, hence the check in onDestroy.
     */
    private com.google.android.gms.ads.AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        // Both calls need the inflated layout, and gotoDetatils reads both interstitial fields
        // without null checks, so readyAdInd must have run before any tap.
        showAd();
        readyAdInd();
    }

    /** Releases the ads, which hold this screen, when it closes. */
    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every item row's tag holds the NAME key that detailViewGun matches on, such as "MEDKIT" or
     * "PAIN".
     */
    public void gotoDetatils(final View view) {

        // There are three outcomes: the Audience Network interstitial is ready, or else the Google
        // one is ready, or else the detail screen opens directly.
        if (interstitialAd.isAdLoaded()) {

            // This listener replaces the one set by readyAdInd, so navigation waits until the user
            // closes the ad; view is final so the callback can still read its tag.
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    Intent intent = new Intent(HealthActivity.this, detailViewGun.class);
                    intent.putExtra("NAME", view.getTag().toString());
                    startActivity(intent);
                    // Releases the ad that was shown; by now the field already points at the
                    // replacement made by readyAdInd.
                    ad.destroy();

                }
            });

            interstitialAd.show();
            // Fresh ads are requested right after show, while the listener above stays bound to
            // the old object being displayed.
            readyAdInd();

        } else {

            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent intent = new Intent(HealthActivity.this, detailViewGun.class);
                        intent.putExtra("NAME", view.getTag().toString());
                        startActivity(intent);
                    }
                });

                mInterstitialAd.show();
                // The unloaded Audience Network ad is released before readyAdInd overwrites the
                // field with a new one.
                interstitialAd.destroy();
                readyAdInd();
            } else {

                // With no ad ready, the detail screen opens at once with the same NAME extra.
                Intent intent = new Intent(HealthActivity.this, detailViewGun.class);
                intent.putExtra("NAME", view.getTag().toString());
                startActivity(intent);
            }

        }

    }

    private void showAd() {

        // Both SDKs are initialised each time the screen is created; the completion callback is
        // empty, so banner loading does not wait for it.
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner unit id comes from string resources, and the view is placed in
        // banner_container and requested at once.
        adView = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Fallback: when the Audience Network banner fails, the Google banner already in
                // the layout is requested and made visible.
                mAdView = findViewById(R.id.BannerAd);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest1);
                mAdView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lparam1 = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // ABOVE binds web_contain's bottom edge to the banner's top, so with MATCH_PARENT
                // both ways the content fills only the space above the visible banner.
                lparam1.addRule(RelativeLayout.ABOVE, R.id.BannerAd);

                RelativeLayout webContain = findViewById(R.id.web_contain);
                webContain.setLayoutParams(lparam1);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // This is the same resize as the error path, but anchored to banner_container.
                adView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lparam1 = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                lparam1.addRule(RelativeLayout.ABOVE, R.id.banner_container);

                RelativeLayout webContain = findViewById(R.id.web_contain);
                webContain.setLayoutParams(lparam1);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    private void readyAdInd() {

        // Each call builds and loads a new pair; earlier objects in the fields are not destroyed
        // here.
        interstitialAd = new InterstitialAd(HealthActivity.this, getResources().getString(R.string.fb_ind_id));
        interstitialAd.loadAd();

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_ind));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // This error is the only trigger for the Google interstitial request, so
                // mInterstitialAd.isLoaded stays false while the Audience Network ad loads
                // normally.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }


}
