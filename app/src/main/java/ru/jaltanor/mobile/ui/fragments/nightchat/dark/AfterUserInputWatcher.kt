/*
 * Turns text edits into a single typing notification. Each non-empty edit cancels the pending
 * AfterUserInputRunnable on the main-looper handler and posts a fresh one, so sendTyping fires
 * only once input has paused for the delay. For example, with a delay of 1000 and edits at 0, 300
 * and 600 ms, it runs once at about 1600 ms.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Lifecycle

/** Sends a typing notification once input has paused for [delay] milliseconds. */
internal class AfterUserInputWatcher(
    private val delay: Long,
    private val lifecycle: Lifecycle,
    private val fragment: NightChatDarkChatFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    private var handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable = Runnable {}

    override fun afterTextChanged(text: Editable?) {
        // Clearing the field posts nothing and leaves any already pending callback in place.
        if (text != null && text.isNotEmpty()) {
            handler.removeCallbacks(runnable)
            runnable = AfterUserInputRunnable(
                lifecycle = lifecycle,
                text = text,
                fragment = fragment,
            )
            handler.postDelayed(runnable, delay)
        }
    }
}
