/*
 * Creates a Handler on the main looper, so posted work runs on the main thread.
 */
package ru.jaltanor.mobile.managers.nightchat

import android.os.Handler
import android.os.Looper

object HandlerCreator : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
