/*
 * Calls the wrapped error callback when invoked, taking no arguments itself.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class FirstConnectFallback(
    private val onError: () -> Unit,
) : () -> Unit {
    override fun invoke() = onError()
}
