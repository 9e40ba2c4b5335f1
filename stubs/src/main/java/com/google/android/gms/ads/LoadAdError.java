package com.google.android.gms.ads;

import standin.AdNetworks;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }

    /** The stand-in's "no fill" error. */
    static LoadAdError noFill() {
        return new LoadAdError(AdNetworks.NO_FILL, AdNetworks.NO_FILL_MESSAGE, "com.google.android.gms.ads", null);
    }
}
