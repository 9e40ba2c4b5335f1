/*
 * Stores the bot id as the manager's current bot before passing that same id to the connected
 * callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class ConnectToChatSuccess(
    private val manager: EroBotBartManager,
    private val botId: Long,
    private val onUserConnected: (Long) -> Unit,
) : () -> Unit {
    override fun invoke() {
        manager.currentBotId = botId
        onUserConnected(botId)
    }
}
