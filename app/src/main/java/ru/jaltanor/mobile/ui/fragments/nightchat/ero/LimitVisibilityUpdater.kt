/*
 * Refreshes the chat after a limit-related change: it re-shows typing, scrolls to position 0, then
 * toggles the limit banner based on the leading run of outgoing messages.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import androidx.core.view.isVisible

internal class LimitVisibilityUpdater(
    private val fragment: NightChatEroChatFragment
) : () -> Unit {

    override fun invoke() {
        fragment.reShowTyping()
        fragment.bindingSafe?.rvChat?.smoothScrollToPosition(0)

        fragment.bindingSafe?.rlLimit?.apply {
            // Shown only when the first messagesLimit messages are all outgoing
            var count = 0
            var limitReached = false
            for (message in fragment.messages) {
                // A message whose isFromMe is false or null stops the count. With messagesLimit 3
                // and messages out, out, in, the count stops at 2 and the banner is hidden.
                if (message.isFromMe != true) break
                count++
                if (count == fragment.messagesLimit) {
                    limitReached = true
                    break
                }
            }
            isVisible = limitReached
        }

    }
}
