/*
 * Callback that dismisses the popup window it was built with.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.widget.PopupWindow

internal class OpponentDismissPopup1(private val pw: PopupWindow) : () -> Unit {
    override fun invoke() {
        pw.dismiss()
    }
}
