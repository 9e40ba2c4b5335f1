/*
 * A zero-argument remove callback that does nothing when invoked.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal object RemoveMessageNoOp : () -> Unit {
    override fun invoke() {}

}
