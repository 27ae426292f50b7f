// Stand-in for the Audience Network SDK (no ad server is reachable here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that draws nothing. */
public class AdView extends View implements Ad {
    private AdListener listener;
    private boolean invalidated;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Placement and size are ignored here.
        AudienceNetworkAds.post(() -> AudienceNetworkAds.answer(this, listener));
    }

    public void destroy() {
        listener = null;
        invalidated = true;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }
}
