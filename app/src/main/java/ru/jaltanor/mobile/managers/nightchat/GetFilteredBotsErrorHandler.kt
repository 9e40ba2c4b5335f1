/*
 * Turns a throwable failure into a call of the no-argument error callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class GetFilteredBotsErrorHandler(
    private val onError: () -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onError()
    }
}
