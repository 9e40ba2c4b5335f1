/*
 * Puts a PromoText's localised text into a caption TextView through setFsSpan, then sets the text
 * colour from the promo's hex colour string.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.TextView
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile.models.promos.PromoText

/**
 * Текст и цвет надписи промо.
 */
internal object LikePromoCaptionStyle : (TextView, PromoText) -> Unit {
    override fun invoke(caption: TextView, promo: PromoText) = with(caption) {
        setFsSpan(promo.localised)
        setColorHex(promo.color)
    }
}
