/*
 * Forwards a no-argument invocation directly to the wrapped error callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class ConnectChatFallback(
    private val onError: () -> Unit,
) : () -> Unit {
    override fun invoke() = onError()
}
