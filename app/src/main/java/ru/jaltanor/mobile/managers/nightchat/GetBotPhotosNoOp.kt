/*
 * Empty callback; invoking it has no effect and returns Unit.
 */
package ru.jaltanor.mobile.managers.nightchat

internal object GetBotPhotosNoOp : () -> Unit {
    override fun invoke() = Unit
}
