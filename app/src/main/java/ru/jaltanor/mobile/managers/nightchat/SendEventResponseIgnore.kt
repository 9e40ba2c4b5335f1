/*
 * Response handler that discards the SendMessageBartHttpResponse it gets, for sends whose reply is
 * unused.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse

object SendEventResponseIgnore : (SendMessageBartHttpResponse) -> Unit {
    override fun invoke(it: SendMessageBartHttpResponse) = Unit
}
