package ru.jaltanor.mobile._new.core.extensions

import android.os.Handler

/**
 * A null receiver does nothing; otherwise pending posts of this runnable on the given handler are
 * removed. It must be the handler the runnable was posted through.
 */
fun Runnable?.cancel(handler: Handler) {
    this?.let {
        handler.removeCallbacks(it)
    }
}
