/*
 * Immutable night chat message row for the Item-based adapter. Most fields are nullable with
 * defaults, so it can be partly built. event defaults to Unknown and state to None.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat

import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

data class NightChatMessageItem(
    val isFromMe: Boolean? = true,
    val authorId: Long? = 0,
    val messageId: Long? = 0,
    val timestamp: Long? = 0,
    val time: String? = "",
    val isTyping: Boolean = false,
    val buttonText: String? = null,
    val buttonDeeplink: String? = null,
    val image: String? = null,
    val reply: NightChatMessageReply? = null,
    val event: NightChatBartDataEvent = NightChatBartDataEvent.Unknown,
    val state: NightChatMessageState = NightChatMessageState.None
) : Item
