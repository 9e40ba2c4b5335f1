package com.vungle.ads;

import android.content.Context;

import standin.AdNetworks;

/** Stand-in for the Vungle (Liftoff) SDK 7 class of the same name (not served): only the members the app calls. */
public final class VungleAds {
    private static volatile boolean initialized;

    private VungleAds() {
    }

    /** The SDK is ready only after this; its listener hears so on the main thread. */
    public static void init(Context context, String appId, InitializationListener listener) {
        initialized = true;
        AdNetworks.post(listener::onSuccess);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
