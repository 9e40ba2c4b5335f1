/*
 * Adapts an error callback so that any Throwable is dropped and onError runs without arguments.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class GetOfferErrorHandler(
  private val onError: () -> Unit
) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    onError()
  }
}
