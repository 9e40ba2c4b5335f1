package ru.jaltanor.mobile.managers.nightchat

// Posts every registered reconnect callback to the handler, iterating over a copy of the map.
class ReconnectAllCallbacks(
        private val manager: NightChatBartManager
) : () -> Unit {
    override fun invoke() {
        // Each callback runs later on the handler's thread, after this loop has finished.
        manager.onReconnected.toMutableMap().forEach { (_, value) ->
            manager.handler.post { value.invoke() }
        }
    }
}
