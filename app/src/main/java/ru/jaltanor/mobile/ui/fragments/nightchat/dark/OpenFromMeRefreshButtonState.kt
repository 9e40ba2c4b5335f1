/*
 * Callback that sets the fragment's open button state to false, meaning not enabled.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal class OpenFromMeRefreshButtonState(private val fragment: NightChatDarkChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.openButtonState(false)
    }
}
