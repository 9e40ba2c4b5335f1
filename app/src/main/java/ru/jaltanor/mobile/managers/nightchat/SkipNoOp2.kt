package ru.jaltanor.mobile.managers.nightchat

/**
 * A second no-argument callback that does nothing and returns Unit.
 */
object SkipNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
