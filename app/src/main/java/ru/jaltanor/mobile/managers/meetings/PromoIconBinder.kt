/*
 * Loads the promo icon from a URL string into the image view through the glide extension.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.ImageView
import ru.jaltanor.mobile._new.core.extensions.glide

internal object PromoIconBinder : (ImageView, String) -> Unit {
    override fun invoke(view: ImageView, url: String) {
        view.glide(url)
    }
}
