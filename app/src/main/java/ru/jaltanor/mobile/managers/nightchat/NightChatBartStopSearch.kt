package ru.jaltanor.mobile.managers.nightchat

/**
 * Does nothing, for places that need a callback but no action.
 */
private object NightChatBartStopSearch: () -> Unit {
    override fun invoke() {
        // No-op callback
    }
}
