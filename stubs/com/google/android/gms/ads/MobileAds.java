// Stand-in for Google Mobile Ads (no ad server is reachable here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    static boolean fill;

    private MobileAds() {
    }

    /**
     * Never calls back, unlike the real SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    /** Off by default, so no load fills; only a test's own call turns it on, and loads succeed. */
    public static void setTestFill(boolean on) {
        fill = on;
    }
}
