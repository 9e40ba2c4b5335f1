/*
 * Opens the reply view for the message at the given position, then moves input focus to the
 * message field.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile._new.core.extensions.focus

internal class ReplyShowAction(
    private val fragment: NightChatEroChatFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.showReply(position)
        fragment.binding.etMessage.focus()
    }

}
