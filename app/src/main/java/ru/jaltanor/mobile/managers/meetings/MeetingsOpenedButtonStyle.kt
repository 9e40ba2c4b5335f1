/*
 * Styles an image button from a PromoButton. It loads the localised image, tints the background
 * from bgColor and routes taps to the deeplink, and it skips each step whose value is null.
 */
package ru.jaltanor.mobile.managers.meetings

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageButton
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile.models.promos.PromoButton
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * Стиль кнопки промо на вкладке знакомств - картинка, цвет фона, обработчик тапа.
 */
internal object MeetingsOpenedButtonStyle : (AppCompatImageButton, PromoButton) -> Unit {
    override fun invoke(button: AppCompatImageButton, promo: PromoButton): Unit = with(button) {
        promo.localised?.let { localizedImage ->
            glide(localizedImage, false)
        }
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException otherwise; for example, "#12" fails here.
        promo.bgColor?.let {
            backgroundTintList = Color.parseColor(it).let(ColorStateList::valueOf)
        }
        // With no deeplink, any click listener the button already had is left unchanged.
        promo.deeplink?.let { deeplink ->
            button.setOnClickListener { Deeplinks.route(deeplink, context) }
        }
    }
}
