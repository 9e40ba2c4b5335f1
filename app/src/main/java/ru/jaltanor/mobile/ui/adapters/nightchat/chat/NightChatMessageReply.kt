/*
 * Reply attached to a message: a nullable id and text.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat

data class NightChatMessageReply(
    val id: Long? = 0,
    val text: String? = null
)
