package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendPrivateMessageBartHttpResponse

/**
 * Private message send responses are discarded without producing any item.
 */
object SendPrivateMessageResponseIgnore : (SendPrivateMessageBartHttpResponse) -> Unit {
    override fun invoke(it: SendPrivateMessageBartHttpResponse) = Unit
}
