/*
 * Forwards a photo tap on a message item, together with the given index, to the fragment's photo
 * click handler.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class MessagePhotoClickAction(
    private val fragment: NightChatEroChatFragment,
) : (NightChatMessageItem, Int) -> Unit {

    override fun invoke(item: NightChatMessageItem, index: Int) {
        fragment.onEroPhotoMessageClick(item, index)
    }
}
