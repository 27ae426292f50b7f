/*
 * Shows the text and picture for one gun, health or equipment item chosen by the NAME string
 * extra, with an ad banner below. onCreate reads the extra and walks an if-else chain that maps
 * each key to a string resource and a drawable, filling guntxt and gunimage. showAd places an
 * Audience Network banner and, if that fails, loads the Google banner from the layout instead.
 * Either way, web_contain is resized to sit above whichever banner is visible, and onDestroy
 * releases both banners.
 */
package in.evrivex.faug;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class detailViewGun extends AppCompatActivity {
    /**
     * Always created by showAd in onCreate.
     */
    private AdView adView;
    /**
     * Assigned only when the Audience Network banner fails, so it may still be null at onDestroy.
     */
    private com.google.android.gms.ads.AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_view_gun);
        // Banner setup runs before the content is filled, and both rely on the layout set just
        // above.
        showAd();

        // The starting Intent must carry NAME; without it getStringExtra returns null and the
        // first equals call throws NullPointerException.
        String nameX = getIntent().getStringExtra("NAME");

        TextView txt = findViewById(R.id.guntxt);
        ImageView img = findViewById(R.id.gunimage);

        // Keys are matched exactly and case-sensitively, and the first match wins. For example,
        // "PAIN" fails every earlier test and sets R.string.PAIN with the injucation drawable. An
        // unknown key matches nothing and leaves both views as the layout defined them.
        if (nameX.equals("AK")) {
            txt.setText(getString(R.string.ak));
            img.setImageResource(R.drawable.ak);
        } else if (nameX.equals("AKS")) {
            txt.setText(getString(R.string.aks));
            img.setImageResource(R.drawable.aks);
        } else if (nameX.equals("AUTO")) {
            txt.setText(getString(R.string.auto));
            img.setImageResource(R.drawable.auto);
        } else if (nameX.equals("BROW")) {
            txt.setText(getString(R.string.brow));
            img.setImageResource(R.drawable.browning);
        } else if (nameX.equals("COLT")) {
            txt.setText(getString(R.string.colt));
            img.setImageResource(R.drawable.colt);
        } else if (nameX.equals("COLTKING")) {
            txt.setText(getString(R.string.coltking));
            img.setImageResource(R.drawable.coltking);
        } else if (nameX.equals("HACKLER")) {
            Toast.makeText(getApplicationContext(), nameX, Toast.LENGTH_LONG).show();
            txt.setText(getString(R.string.hackler));
            img.setImageResource(R.drawable.hackler);
        } else if (nameX.equals("MACHINE")) {
            txt.setText(getString(R.string.machine));
            img.setImageResource(R.drawable.machine);
        } else if (nameX.equals("RIF")) {
            txt.setText(getString(R.string.rifle));
            img.setImageResource(R.drawable.rifle);
        } else if (nameX.equals("RPG")) {
            txt.setText(getString(R.string.rpg));
            img.setImageResource(R.drawable.rpg);
        } else if (nameX.equals("MEDKIT")) {
            txt.setText(getString(R.string.MEDKIT));
            img.setImageResource(R.drawable.medkit);
        } else if (nameX.equals("DRINK")) {
            txt.setText(getString(R.string.DRINK));
            img.setImageResource(R.drawable.drink);
        } else if (nameX.equals("PAIN")) {
            txt.setText(getString(R.string.PAIN));
            img.setImageResource(R.drawable.injucation);
        } else if (nameX.equals("BANDGE")) {
            txt.setText(getString(R.string.BANDGE));
            img.setImageResource(R.drawable.bandge);
        } else if (nameX.equals("VEST")) {
            txt.setText(getString(R.string.VEST));
            img.setImageResource(R.drawable.armor);
        } else if (nameX.equals("COVER")) {
            txt.setText(getString(R.string.COVER));
            img.setImageResource(R.drawable.parasuite);
        } else if (nameX.equals("BANDGE")) {
            txt.setText(getString(R.string.BANDGE));
            img.setImageResource(R.drawable.bandge);
        } else if (nameX.equals("BAG")) {
            txt.setText(getString(R.string.BAG));
            img.setImageResource(R.drawable.halmatman);
        }else if (nameX.equals("HELMAT")) {
            txt.setText(getString(R.string.HELMAT));
            img.setImageResource(R.drawable.helmate);
        }


    }

    /** Releases the ads, which hold this screen, when it closes. */
    @Override
    protected void onDestroy() {
        adView.destroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void showAd() {

        // Both SDKs are initialised again on every screen creation; the empty callback means
        // banner loading does not wait for Mobile Ads.
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The banner is added to banner_container and requested; the listener below decides the
        // final layout.
        adView = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Fallback path: the Google banner view from the layout is requested with a
                // default AdRequest and made visible.
                mAdView = findViewById(R.id.BannerAd);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest1);
                mAdView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lparam1 = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // web_contain keeps full width and height, but its bottom is bound to the top of
                // BannerAd, so content does not sit behind the fallback banner.
                lparam1.addRule(RelativeLayout.ABOVE, R.id.BannerAd);

                RelativeLayout webContain = findViewById(R.id.web_contain);
                webContain.setLayoutParams(lparam1);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // On success the Audience Network banner is shown, and web_contain is bound above
                // banner_container instead.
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

}
