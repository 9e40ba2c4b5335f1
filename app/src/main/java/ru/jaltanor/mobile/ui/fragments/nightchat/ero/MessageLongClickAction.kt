/*
 * Forwards a long-pressed message item and its view to the fragment's long-click handler, so the
 * adapter can call it without knowing the fragment.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.view.View

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class MessageLongClickAction(
    private val fragment: NightChatEroChatFragment,
) : (NightChatMessageItem, View) -> Unit {

    override fun invoke(longClickedItem: NightChatMessageItem, view: View) {
        fragment.onMessageLongClick(longClickedItem, view)
    }
}
