/*
 * Error callback that shows the fragment's night chat toast with the generic try-again message,
 * using the fragment's context.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import ru.jaltanor.mobile.R

internal class OpenFromMeErrorToast(private val fragment: NightChatDarkChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.nightChatBartManager.showNightChatToast(
            fragment.context,
            R.string.error_try_again,
        )
    }
}
