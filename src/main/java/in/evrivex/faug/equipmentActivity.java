/*
 * Lists equipment items and opens detailViewGun for the tapped row, showing an interstitial first
 * if one has loaded. showAd sets up a banner with a Google Mobile Ads fallback. readyAdInd
 * prepares an Audience Network interstitial whose load failure triggers a Google interstitial
 * request. gotoDetail checks the two in that order and otherwise navigates at once; after either
 * interstitial is shown, readyAdInd runs again so the fields point at fresh ads. The ad fields are
 * shared by these methods and released in onDestroy.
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

public class equipmentActivity extends AppCompatActivity {
    /**
     * Audience Network banner, always created by showAd in onCreate.
     */
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Google interstitial; readyAdInd sets its unit id, but it is loaded only after the Audience
     * Network interstitial errors.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Google fallback banner, non-null only after the Audience Network banner has failed.
     */
    private com.google.android.gms.ads.AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        showAd();
        // This must run in onCreate because gotoDetail calls isAdLoaded and isLoaded on both
        // interstitial fields without null checks.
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
     * The row must be tagged with a NAME key known to detailViewGun, such as "VEST" or "HELMAT".
     */
    public void gotoDetail(final View view) {

        // Audience Network is checked first; the Google interstitial is requested only after the
        // Audience Network load fails.
        if (interstitialAd.isAdLoaded()) {

            // The detail screen starts only once the user dismisses the ad; view is final so the
            // callback can read its tag later.
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    Intent intent = new Intent(equipmentActivity.this, detailViewGun.class);
                    intent.putExtra("NAME", view.getTag().toString());
                    startActivity(intent);
                    // Releases the shown ad, which the field no longer references after the
                    // readyAdInd call below.
                    ad.destroy();

                }
            });

            interstitialAd.show();
            // Called right after show, so the field already holds a new loading ad by the time the
            // shown one is dismissed.
            readyAdInd();

        } else {

            if (mInterstitialAd.isLoaded()) {

                // Navigation for the Google interstitial likewise waits for the ad to close.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent intent = new Intent(equipmentActivity.this, detailViewGun.class);
                        intent.putExtra("NAME", view.getTag().toString());
                        startActivity(intent);
                    }
                });

                mInterstitialAd.show();
                // The failed Audience Network ad is released before readyAdInd overwrites the
                // field.
                interstitialAd.destroy();

                readyAdInd();

            } else {
                // No ad is ready, so the detail screen opens straight away.
                Intent intent = new Intent(equipmentActivity.this, detailViewGun.class);
                intent.putExtra("NAME", view.getTag().toString());
                startActivity(intent);

            }

        }
    }

    private void showAd() {

        // Both SDKs are initialised before the banner is built; nothing waits for the empty
        // completion callback.
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The banner unit id comes from string resources; the view goes into banner_container and
        // is requested immediately.
        adView = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {


                // Fallback: the Google banner already in the layout is requested and shown when
                // the Audience Network banner fails.
                mAdView = findViewById(R.id.BannerAd);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest1);
                mAdView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lparam1 = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // ABOVE binds web_contain's bottom to the top of BannerAd, so with MATCH_PARENT
                // the content fills only the area above the banner.
                lparam1.addRule(RelativeLayout.ABOVE, R.id.BannerAd);

                RelativeLayout webContain = findViewById(R.id.web_contain);
                webContain.setLayoutParams(lparam1);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // On success the Audience Network banner becomes visible, and the content is bound
                // above banner_container instead.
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

        // Each call creates a new pair; the Google interstitial gets its unit id now but no load
        // request.
        interstitialAd = new InterstitialAd(equipmentActivity.this, getResources().getString(R.string.fb_ind_id));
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

                // This failure is the only trigger for loading the Google interstitial.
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
