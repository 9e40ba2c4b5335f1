package ru.jaltanor.mobile.managers.nightchat

// No-op default callback for getFilteredBots.
internal object GetFilteredBotsNoOp : () -> Unit {
    /**
     * Invoking it has no effect, so getFilteredBots callers may omit it.
     */
    override fun invoke() = Unit
}
