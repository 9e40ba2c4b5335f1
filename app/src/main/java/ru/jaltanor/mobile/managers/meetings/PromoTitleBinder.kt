/*
 * Binds a promo title to a TextView the same way the body text binder does: localised span first,
 * then hex text color.
 */
package ru.jaltanor.mobile.managers.meetings

import android.widget.TextView
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile.models.promos.PromoText

internal object PromoTitleBinder : (TextView, PromoText) -> Unit {
    override fun invoke(view: TextView, text: PromoText) {
        view.setFsSpan(text.localised)
        view.setColorHex(text.color)
    }
}
