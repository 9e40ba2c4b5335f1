package ru.jaltanor.mobile.managers.nightchat

// No-op default callback for getConfig.
internal object GetConfigNoOp : () -> Unit {
    /**
     * Invoking it has no effect, so getConfig callers may omit it.
     */
    override fun invoke() = Unit
}
