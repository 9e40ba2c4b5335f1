package ru.jaltanor.mobile.managers.nightchat

// No-op default callback for checkFirstConnect.
internal object CheckFirstConnectNoOp : () -> Unit {
    /**
     * Invoking it has no effect, so checkFirstConnect callers may omit it.
     */
    override fun invoke() = Unit
}
