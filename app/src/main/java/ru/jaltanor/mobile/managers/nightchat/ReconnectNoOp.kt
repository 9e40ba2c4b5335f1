package ru.jaltanor.mobile.managers.nightchat

/**
 * A no-argument callback that does nothing and simply returns Unit.
 */
object ReconnectNoOp : () -> Unit {
    override fun invoke() = Unit
}
