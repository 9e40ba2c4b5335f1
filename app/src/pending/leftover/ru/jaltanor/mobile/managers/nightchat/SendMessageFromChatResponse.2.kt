/*
 * Turns the server's reply to a sent text message into a chat item shown as the user's own. The
 * reply supplies the message id and timestamp, while the event that was sent supplies the content.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import ru.jaltanor.mobile._new.core.extensions.getTimeFromTimestamp
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState

class SendMessageFromChatResponse(
        private val onResponse: (NightChatMessageItem) -> Unit,
        private val eventMessage: NightChatBartDataEvent.MessageText
) : (SendMessageBartHttpResponse) -> Unit {
    override fun invoke(it: SendMessageBartHttpResponse) {
        // authorId comes from the current FsOapiSession user and isFromMe is fixed to true. The
        // displayed time is derived from the reply's timestamp by getTimeFromTimestamp.
        onResponse(NightChatMessageItem(
                isFromMe = true,
                authorId = FsOapiSession.getInstance().userId.toLong(),
                messageId = it.messageId,
                timestamp = it.time,
                time = it.time.getTimeFromTimestamp(),
                event = eventMessage,
                state = NightChatMessageState.None
        ))
    }
}
