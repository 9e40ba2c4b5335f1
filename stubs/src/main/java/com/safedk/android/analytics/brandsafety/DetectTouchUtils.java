// Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.DetectTouchUtils (bytecode-injected by a
// build plugin, served by no registry): the injected code reports each touch on an ad view to SafeDK's
// brand-safety service, which is not rebuilt here; the report is dropped.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
