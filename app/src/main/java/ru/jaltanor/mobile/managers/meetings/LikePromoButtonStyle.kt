/*
 * Styles a MaterialButton from a PromoButton. It sets the localised text with setFsSpan, the text
 * colour from color and the background tint from bgColor, and sends taps to the promo's deeplink.
 */
package ru.jaltanor.mobile.managers.meetings

import com.google.android.material.button.MaterialButton
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setTintColorHex
import ru.jaltanor.mobile.models.promos.PromoButton
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * Стиль кнопки промо в лайках - текст, цвет, цвет фона, обработчик тапа.
 */
internal object LikePromoButtonStyle : (MaterialButton, PromoButton) -> Unit {
    override fun invoke(button: MaterialButton, promo: PromoButton): Unit = with(button) {
        setFsSpan(promo.localised)
        setColorHex(promo.color)
        setTintColorHex(promo.bgColor)
        // With no deeplink, no click listener is set here, so whatever listener the button already
        // had stays in place.
        promo.deeplink?.let { deeplink ->
            button.setOnClickListener { Deeplinks.route(deeplink, context) }
        }
    }
}
