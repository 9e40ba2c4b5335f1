/*
 * Closed set of stages: idle, searching, connecting, in chat.
 */
package ru.jaltanor.mobile.models.nightchat

sealed class NightChatState {
    object Idle : NightChatState()
    object Searching : NightChatState()
    object Connecting : NightChatState()
    object InChat : NightChatState()
}
