/*
 * Click handler for a promo action button that reports BUTTON to the click callback, routes the
 * deeplink using the button's context, then dismisses the popup window.
 */
package ru.jaltanor.mobile.managers.meetings

import android.view.View
import android.widget.PopupWindow
import com.google.android.material.button.MaterialButton
import ru.jaltanor.mobile.utils.Deeplinks

internal class PromoButtonClickListener(
    private val clicks: (FrcPromoManager.PopupClicks) -> Unit,
    private val dl: String,
    private val button: MaterialButton,
    private val pw: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks(FrcPromoManager.PopupClicks.BUTTON)
        Deeplinks.route(dl, button.context)
        // Dismissal comes last, after the click is reported and routing has started.
        pw.dismiss()
    }
}
