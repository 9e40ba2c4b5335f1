/*
 * Declares two actions, show and dismiss, that implementers provide.
 */
package ru.jaltanor.highlight

interface HighlightViewInteractiveAction {

    fun show()

    fun dismiss()
}
