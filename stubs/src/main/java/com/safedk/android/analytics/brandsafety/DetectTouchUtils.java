// Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.DetectTouchUtils (bytecode-injected by a
// build plugin, served by no registry): the touch report that the injected code sends; it keeps the last
// touch of each SDK.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class DetectTouchUtils {
    private static final Map<String, Integer> lastActions = new HashMap<>();

    private DetectTouchUtils() {
    }

    public static synchronized void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
        lastActions.put(sdkPackage, event.getActionMasked());
    }
}
