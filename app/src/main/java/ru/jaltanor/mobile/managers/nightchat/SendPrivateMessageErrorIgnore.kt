/*
 * Error callback that accepts a BartError, discards it and does nothing else.
 */
package ru.jaltanor.mobile.managers.nightchat

import ru.jaltanor.bart.data.BartError

internal object SendPrivateMessageErrorIgnore : (BartError) -> Unit {
  override fun invoke(it: BartError) {
    // no-op
  }
}
