/*
 * Discards the throwable and calls the no-argument error callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class GetConfigErrorHandler(private val onError: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onError()
    }
}
