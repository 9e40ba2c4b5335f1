/*
 * Loads an image from a plain URL string into an ImageView using the project's glide extension.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.ImageView
import ru.jaltanor.mobile._new.core.extensions.glide

/**
 * Отображение изображения по ссылке.
 */
internal object LikePromoImageUrl : (ImageView, String) -> Unit {
    override fun invoke(imageView: ImageView, url: String) = imageView.glide(url)
}
