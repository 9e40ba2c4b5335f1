/*
 * Close handler for the promo popup that reports CLOSE to the click callback, then dismisses the
 * popup window.
 */
package ru.jaltanor.mobile.managers.meetings

import android.view.View
import android.widget.PopupWindow

internal class PromoCloseClickListener(
    private val clicks: (FrcPromoManager.PopupClicks) -> Unit,
    private val pw: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks(FrcPromoManager.PopupClicks.CLOSE)
        pw.dismiss()
    }
}
