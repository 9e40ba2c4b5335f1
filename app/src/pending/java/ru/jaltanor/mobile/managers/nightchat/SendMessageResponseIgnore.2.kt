package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse

/**
 * Message send responses are discarded; no message item is produced here.
 */
object SendMessageResponseIgnore : (SendMessageBartHttpResponse) -> Unit {
    override fun invoke(it: SendMessageBartHttpResponse) = Unit
}
