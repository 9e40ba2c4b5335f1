/*
 * Empty no-argument callback that does nothing when invoked.
 */
package ru.jaltanor.mobile.managers.nightchat

internal object GetBotDetailsNoOp : () -> Unit {
    override fun invoke() = Unit
}
