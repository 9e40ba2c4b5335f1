/*
 * Shows the error_try_again string as a toast through the fragment's nightChatBartManager, using
 * the fragment's current context.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import kotlin.Unit

import ru.jaltanor.mobile.R

internal class ShowTryAgainToast(
    private val fragment: NightChatDarkChatFragment,
) : Function0<Unit> {

    override fun invoke() = fragment.nightChatBartManager.showNightChatToast(
        fragment.context,
        R.string.error_try_again,
    )
}
