package ru.jaltanor.mobile.managers.meetings

import android.view.View
import android.widget.PopupWindow
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile.models.promos.PromoPopup

/**
 * Shows a promo's popup next to this view (the promo template filled by PromoPopupBinder); null
 * when the view's screen can't show it any more.
 */
internal fun View.showPromoPopup(
    popup: PromoPopup,
    showMode: PopupWindowShowMode,
    clicks: (FrcPromoManager.PopupClicks) -> Unit
): PopupWindow? {
    var shown: PopupWindow? = null
    showPopupWindow(PromoTemplateInflater, showMode, init = PromoPopupBinder({ shown = it }, popup, clicks))
    return shown
}
