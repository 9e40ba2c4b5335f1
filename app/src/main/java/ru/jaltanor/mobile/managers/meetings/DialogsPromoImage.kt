/*
 * Loads the localised value of a PromoLanguageString into an ImageView through the project's glide
 * extension, for the dialogs promo image.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.ImageView
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile.models.promos.PromoLanguageString

/**
 * Отображение локализованного изображения промо в диалогах.
 */
internal object DialogsPromoImage : (ImageView, PromoLanguageString) -> Unit {
    override fun invoke(imageView: ImageView, promo: PromoLanguageString) =
        imageView.glide(promo.localised)
}
