/*
 * Styles a promo action button from a PromoButton model: localised text through setFsSpan, then
 * text color and background tint from hex strings. If the model has a deeplink, a click listener
 * is attached that shares the popup's click callback and window.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.PopupWindow
import com.google.android.material.button.MaterialButton
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setTintColorHex
import ru.jaltanor.mobile.models.promos.PromoButton

internal class PromoButtonBinder(
    private val clicks: (FrcPromoManager.PopupClicks) -> Unit,
    private val pw: PopupWindow
) : (MaterialButton, PromoButton) -> Unit {
    override fun invoke(button: MaterialButton, promo: PromoButton) {
        button.setFsSpan(promo.localised)
        button.setColorHex(promo.color)
        button.setTintColorHex(promo.bgColor)
        // The button only reacts to clicks when it has somewhere to route to
        promo.deeplink?.let { dl ->
            button.setOnClickListener(PromoButtonClickListener(clicks, dl, button, pw))
        }
    }
}
