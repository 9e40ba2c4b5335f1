/*
 * A zero-argument callback that does nothing when typing is hidden.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal object TypingHiddenNoOp : () -> Unit {
    override fun invoke() {}
}
