/*
 * Writes debug, info and error messages to Logcat under one fixed tag, and the public enabled flag
 * turns all three off together.
 */
package crocodile8.image_picker_plus.utils

import android.util.Log

object Logger {
    private const val TAG = "IPP"

    var enabled = true

    internal fun d(text: String) {
        if (enabled) Log.d(TAG, text)
    }

    internal fun i(text: String) {
        if (enabled) Log.i(TAG, text)
    }

    internal fun e(text: String, throwable: Throwable? = null) {
        if (enabled) Log.e(TAG, text, throwable)
    }
}
