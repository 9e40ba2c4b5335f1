/*
 * Success callback that accepts a private-message HTTP response and discards it without reading
 * any of its fields.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendPrivateMessageBartHttpResponse

internal object SendPrivateMessageResponseIgnore : (SendPrivateMessageBartHttpResponse) -> Unit {
  override fun invoke(it: SendPrivateMessageBartHttpResponse) {
    // no-op
  }
}
