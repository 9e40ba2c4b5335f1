/*
 * Message-removal callback whose invoke does nothing, shared as a single object instance.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal object RemoveMessageNoOp : () -> Unit {
    override fun invoke() {

    }
}
