/*
 * Runs the blocked callback whatever Boolean it receives, ignoring the value.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class BlockBotResultHandler(private val onBlocked: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(blocked: Boolean) {
        onBlocked()
    }
}
