// Stand-in for the Audience Network SDK (no ad server is reachable here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/** An interstitial that draws nothing: show() of a loaded one reports it displayed, then dismissed. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.post(() -> {
            loaded = AudienceNetworkAds.fill;
            AudienceNetworkAds.answer(this, listener);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Dismissed at once here; a real one waits for the user.
        AudienceNetworkAds.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        invalidated = true;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }
}
