/*
 * Forwards each invocation straight to the wrapped no-argument error callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class CheckFirstConnectErrorHandler(
    private val onError: () -> Unit,
) : () -> Unit {
    override fun invoke() = onError()
}
