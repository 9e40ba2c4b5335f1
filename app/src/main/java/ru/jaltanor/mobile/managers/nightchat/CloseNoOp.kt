/*
 * Does nothing when invoked; serves as an empty no-argument callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal object CloseNoOp : () -> Unit {
    override fun invoke() = Unit
}
