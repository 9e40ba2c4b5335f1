/*
 * Passes the connected bot id unchanged to the wrapped callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class FirstConnectedHandler(
    private val onFirstConnected: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(botId: Long) = onFirstConnected(botId)
}
