/*
 * A zero-argument callback that does nothing when invoked, used wherever a reaction is optional.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal object AddNewMessageNoOp : () -> Unit {
    override fun invoke() {}
}
