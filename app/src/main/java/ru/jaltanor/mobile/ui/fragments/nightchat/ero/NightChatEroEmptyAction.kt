/*
 * A do-nothing callback for places that need a () -> Unit.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal object NightChatEroEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
