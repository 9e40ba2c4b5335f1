/*
 * Runs onUnblocked on every result without reading the success flag, whether it is true or false.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class UnblockResultHandler(
  private val onUnblocked: () -> Unit
) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    onUnblocked()
  }
}
