package ru.jaltanor.mobile._new.core.extensions

import android.os.Handler
import android.os.Looper

/**
 * A null receiver does nothing; otherwise pending posts of this runnable on the given handler are
 * removed.
 */
fun Runnable?.cancel(handler: Handler = Handler(Looper.getMainLooper())) {
    this?.let {
        handler.removeCallbacks(it)
    }
}
