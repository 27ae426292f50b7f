// Stand-in for the Audience Network SDK (no ad server is reachable here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    static boolean fill;

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, unlike the real SDK.
     */
    public static void initialize(Context context) {
    }

    /** Off by default, so every load answers "no fill"; only a test's own call turns it on, and loads succeed. */
    public static void setTestFill(boolean on) {
        fill = on;
    }

    /** Runs later on the main looper, as the real SDK answers a load or a show. */
    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** Answers a load to the listener set by then. */
    static void answer(Ad ad, AdListener listener) {
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, AdError.NO_FILL);
        }
    }
}
