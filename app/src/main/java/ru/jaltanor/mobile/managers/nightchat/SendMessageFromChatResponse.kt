/*
 * Builds an outgoing message item from a send response and hands it to onResponse. The author, the
 * text event and the reply come from the constructor. The message id and the time come from the
 * server response.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import ru.jaltanor.mobile._new.core.extensions.getTimeFromTimestamp
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageReply
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState

internal class SendMessageFromChatResponse(
  private val onResponse: (NightChatMessageItem) -> Unit,
  private val eventMessage: NightChatBartDataEvent.MessageText,
  private val reply: NightChatMessageReply
) : (SendMessageBartHttpResponse) -> Unit {
  override fun invoke(it: SendMessageBartHttpResponse) {
    // isFromMe is fixed to true and state to Read. timestamp keeps the raw server time, while time
    // holds the same value formatted by getTimeFromTimestamp.
    onResponse(
      NightChatMessageItem(
        isFromMe = true,
        authorId = eventMessage.senderId,
        messageId = it.messageId,
        timestamp = it.time,
        time = it.time.getTimeFromTimestamp(),
        reply = reply,
        event = eventMessage,
        state = NightChatMessageState.Read
      )
    )
  }
}
