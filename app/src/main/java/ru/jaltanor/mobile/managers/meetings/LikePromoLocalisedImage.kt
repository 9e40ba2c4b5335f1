/*
 * Loads a PromoLanguageString's localised value into an ImageView through glide; it does the same
 * work as DialogsPromoImage.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.ImageView
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile.models.promos.PromoLanguageString

/**
 * Отображение локализованной картинки.
 */
internal object LikePromoLocalisedImage : (ImageView, PromoLanguageString) -> Unit {
    override fun invoke(imageView: ImageView, promo: PromoLanguageString) =
        imageView.glide(promo.localised)
}
