/*
 * A no-argument callback that does nothing and simply returns Unit.
 */
package ru.jaltanor.mobile.managers.nightchat

object OpenNoOp : () -> Unit {
    override fun invoke() = Unit
}
