/*
 * Discards the throwable and invokes the no-argument error callback instead.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class GetBotDetailsErrorHandler(private val onError: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onError()
    }
}
