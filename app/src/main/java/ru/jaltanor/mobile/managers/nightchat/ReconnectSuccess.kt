/*
 * Callback for a successful reconnect that logs the event, then runs the caller's onReconnected.
 */
package ru.jaltanor.mobile.managers.nightchat

class ReconnectSuccess(
        private val manager: NightChatBartManager,
        private val onReconnected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        manager.log("Reconnect to main (1) room success.")
        onReconnected.invoke()
    }
}
