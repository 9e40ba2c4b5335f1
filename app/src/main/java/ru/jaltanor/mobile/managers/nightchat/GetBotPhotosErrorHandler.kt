/*
 * Ignores the throwable and signals failure through the no-argument error callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class GetBotPhotosErrorHandler(private val onError: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onError()
    }
}
