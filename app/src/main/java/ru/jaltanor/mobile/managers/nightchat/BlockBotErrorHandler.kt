/*
 * Adapts a throwable callback to a no-argument error callback, ignoring the exception.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class BlockBotErrorHandler(private val onError: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onError()
    }
}
