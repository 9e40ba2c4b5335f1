/*
 * Closed set of three singleton states held in NightChatMessageItem.state.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat

sealed class NightChatMessageState {
    object None: NightChatMessageState()
    object Read: NightChatMessageState()
    object Delivered: NightChatMessageState()
}
