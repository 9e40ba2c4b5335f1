/*
 * A second no-argument callback that does nothing and returns Unit.
 */
package ru.jaltanor.mobile.managers.nightchat

object OpenNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
