package com.adcolony.sdk;

import android.app.Activity;

/**
 * Stand-in for the AdColony SDK class of the same name (not served): only the member the app calls.
 * The app's AdColony providers are not built, so no zone ever loads here.
 */
public final class AdColony {
    private static String appId;

    private AdColony() {
    }

    /** Keeps the app id; reports success as the SDK does. */
    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        AdColony.appId = appId;
        return true;
    }
}
