/*
 * Forwards any BartError as a plain onError call and drops the error's details.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.BartError

internal class SendMessageFromChatError(
  private val onError: () -> Unit
) : (BartError) -> Unit {
  override fun invoke(it: BartError) {
    onError()
  }
}
