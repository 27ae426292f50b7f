// Stand-in for Google Mobile Ads (no ad server is reachable here): only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
