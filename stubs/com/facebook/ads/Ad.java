// Stand-in for the Audience Network SDK (no ad server is reachable here): only the members the app calls.
package com.facebook.ads;

public interface Ad {
    /** Releases the ad; a destroyed ad answers no more. */
    void destroy();

    boolean isAdInvalidated();
}
