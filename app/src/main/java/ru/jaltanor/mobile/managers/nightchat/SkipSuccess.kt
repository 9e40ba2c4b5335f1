/*
 * Wraps onSkipSuccess as a callback that forwards each invocation straight to it.
 */
package ru.jaltanor.mobile.managers.nightchat

class SkipSuccess(
        private val onSkipSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSkipSuccess.invoke()
    }
}
