/*
 * When invoked, asks the manager to reconnect, passing a ReconnectAllCallbacks for that manager.
 */
package ru.jaltanor.mobile.managers.nightchat

class ReconnectOnInit(
        private val manager: NightChatBartManager
) : () -> Unit {
    override fun invoke() {
        manager.reconnect(ReconnectAllCallbacks(manager))
    }
}
