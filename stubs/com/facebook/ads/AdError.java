// Stand-in for the Audience Network SDK (no ad server is reachable here): only the members the app calls.
package com.facebook.ads;

public final class AdError {
    static final AdError NO_FILL = new AdError();
}
