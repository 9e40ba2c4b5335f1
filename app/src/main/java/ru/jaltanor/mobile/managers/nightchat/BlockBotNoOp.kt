package ru.jaltanor.mobile.managers.nightchat

// No-op default callback for blockBot.
internal object BlockBotNoOp : () -> Unit {
    /**
     * Invoking it has no effect, so blockBot callers may omit it.
     */
    override fun invoke() = Unit
}
