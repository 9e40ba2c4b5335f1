package com.vungle.ads;

/** Stand-in for the Vungle (Liftoff) SDK 7 class of the same name (not served): only the members the app calls. */
public final class VungleAds {
    private VungleAds() {
    }

    /** Nothing in the app initialises the SDK, so it never is. */
    public static boolean isInitialized() {
        return false;
    }
}
