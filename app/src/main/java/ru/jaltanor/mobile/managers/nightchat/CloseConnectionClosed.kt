/*
 * Handles a closed connection by logging it, clearing the Bart client's reconnect callbacks, then
 * running the caller's onClosed.
 */
package ru.jaltanor.mobile.managers.nightchat

class CloseConnectionClosed(
        private val manager: NightChatBartManager,
        private val onClosed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        manager.log("Connection closed.")
        manager.bart.clearReconnectedCallbacks()
        onClosed.invoke()
    }
}
