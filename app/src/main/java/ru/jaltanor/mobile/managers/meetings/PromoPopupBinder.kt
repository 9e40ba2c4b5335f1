/*
 * Fills an inflated promo popup template from a PromoPopup model and wires its clicks. Icon,
 * title, text and button each go through hideOrCall with their own binder. The button binder and
 * the close listener share one click callback and one PopupWindow, so either path reports its
 * click and dismisses the same window.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.PopupWindow
import ru.jaltanor.mobile._new.core.extensions.colorHex
import ru.jaltanor.mobile._new.core.extensions.hideOrCall
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile.databinding.PopupPromoTemplateBinding
import ru.jaltanor.mobile.models.promos.PromoPopup

internal class PromoPopupBinder(
    private val onShow: (PopupWindow) -> Unit,
    private val popup: PromoPopup,
    private val clicks: (FrcPromoManager.PopupClicks) -> Unit
) : (PopupPromoTemplateBinding, PopupWindow) -> Unit {
    override fun invoke(b: PopupPromoTemplateBinding, pw: PopupWindow) {
        // onShow receives the window before any view is bound.
        onShow(pw)
        // Views without matching promo content are hidden
        b.ivIcon.hideOrCall(popup.iconUrl, PromoIconBinder)
        b.tvTitle.hideOrCall(popup.title, PromoTitleBinder)
        b.tvText.hideOrCall(popup.text, PromoTextBinder)
        b.btnAction.hideOrCall(popup.button, PromoButtonBinder(clicks, pw))
        // The card background changes only when bgColor is present and colorHex returns a non-null
        // value; otherwise the card keeps the color it already has.
        popup.bgColor?.let { c -> c.colorHex()?.let(b.cardView::setCardBackgroundColor) }
        b.ivClose.setTint(popup.closeButtonColor)
        b.ivClose.setOnClickListener(PromoCloseClickListener(clicks, pw))
    }
}
