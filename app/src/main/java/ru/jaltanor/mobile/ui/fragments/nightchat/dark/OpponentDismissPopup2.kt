/*
 * Same as OpponentDismissPopup1: dismisses the popup window given at construction.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.widget.PopupWindow

internal class OpponentDismissPopup2(private val pw: PopupWindow) : () -> Unit {
    override fun invoke() {
        pw.dismiss()
    }
}
