package ru.jaltanor.mobile.managers.nightchat

// No-op default callback for connectToChat.
internal object ConnectToChatNoOp : () -> Unit {
    /**
     * Invoking it has no effect, so connectToChat callers may omit it.
     */
    override fun invoke() = Unit
}
