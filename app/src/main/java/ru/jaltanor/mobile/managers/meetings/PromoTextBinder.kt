/*
 * Binds promo body text to a TextView: setFsSpan sets the localised string, then setColorHex
 * applies the model's hex text color.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.TextView
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile.models.promos.PromoText

internal object PromoTextBinder : (TextView, PromoText) -> Unit {
    override fun invoke(view: TextView, text: PromoText) {
        view.setFsSpan(text.localised)
        view.setColorHex(text.color)
    }
}
