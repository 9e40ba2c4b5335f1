package com.yandex.mobile.ads.common;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public final class MobileAds {
    private MobileAds() {
    }

    /** The stand-in has no debug panel: it says so. */
    public static void showDebugPanel(Context context) {
        Toast.makeText(context, "Ads debug panel: stand-in SDK", Toast.LENGTH_SHORT).show();
    }
}
