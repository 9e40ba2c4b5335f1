package ru.jaltanor.mobile.managers.meetings

/**
 * Нет действий, выполняемых до показа.
 */
internal object NoOpBeforeShow : () -> Unit {
    /**
     * Fills the beforeShow slot without any side effect.
     */
    override fun invoke() = Unit
}
