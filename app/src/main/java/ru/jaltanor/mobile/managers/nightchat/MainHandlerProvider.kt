/*
 * Creates a fresh Handler bound to the main looper on each call, so posted work runs on the main
 * thread.
 */
package ru.jaltanor.mobile.managers.nightchat

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
  override fun invoke() = Handler(Looper.getMainLooper())
}
