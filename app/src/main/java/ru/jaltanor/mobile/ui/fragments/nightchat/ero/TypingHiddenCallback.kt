/*
 * Wraps a callback and runs it each time this object is invoked.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal class TypingHiddenCallback(
    private val onHided: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onHided()
    }
}
