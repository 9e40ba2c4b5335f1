package ru.jaltanor.mobile.managers.nightchat

/**
 * Close callback with no effect, for callers that need no notification.
 */
object CloseNoOp : () -> Unit {
    override fun invoke() = Unit
}
