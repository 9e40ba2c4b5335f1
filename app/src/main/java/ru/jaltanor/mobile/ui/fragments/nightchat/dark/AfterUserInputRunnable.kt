/*
 * A delayed task that calls the fragment's sendTyping only if the lifecycle is at least RESUMED
 * when it runs, so callbacks that fire after a pause do nothing.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.text.Editable

import androidx.lifecycle.Lifecycle

internal class AfterUserInputRunnable(
    private val lifecycle: Lifecycle,
    private val text: Editable?,
    private val fragment: NightChatDarkChatFragment,
) : Runnable {

    override fun run() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.sendTyping()
        }
    }
}
