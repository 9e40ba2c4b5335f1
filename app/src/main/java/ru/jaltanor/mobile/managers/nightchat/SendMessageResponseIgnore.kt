/*
 * Success callback that accepts a send-message HTTP response and discards it without reading any
 * of its fields.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse

internal object SendMessageResponseIgnore : (SendMessageBartHttpResponse) -> Unit {
  override fun invoke(it: SendMessageBartHttpResponse) {
    // no-op
  }
}
