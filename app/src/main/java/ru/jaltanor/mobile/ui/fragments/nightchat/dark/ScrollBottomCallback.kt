/*
 * When invoked, calls the fragment's scrollBottomIsVisible.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal class ScrollBottomCallback(
    private val fragment: NightChatDarkChatFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.scrollBottomIsVisible()
    }
}
