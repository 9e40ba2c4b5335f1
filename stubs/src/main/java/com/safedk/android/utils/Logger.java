// Stand-in for SafeDK's com.safedk.android.utils.Logger (bytecode-injected by a build plugin, served by no
// registry): the call log that the injected code writes; here it goes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String... messages) {
        Log.d("SafeDK", String.join(" ", messages));
    }
}
