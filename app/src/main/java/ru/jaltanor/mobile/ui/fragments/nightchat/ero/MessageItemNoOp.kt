/*
 * A message-item callback that ignores its argument, used where a message event needs no reaction.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal object MessageItemNoOp : (NightChatMessageItem) -> Unit {
    override fun invoke(message: NightChatMessageItem) {}

}
