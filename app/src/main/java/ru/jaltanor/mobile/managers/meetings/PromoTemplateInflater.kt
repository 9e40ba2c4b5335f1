/*
 * Inflates the promo popup template binding from a LayoutInflater with no parent view.
 */
package ru.jaltanor.mobile.managers.meetings

import android.view.LayoutInflater
import ru.jaltanor.mobile.databinding.PopupPromoTemplateBinding

internal object PromoTemplateInflater : (LayoutInflater) -> PopupPromoTemplateBinding {
    override fun invoke(inflater: LayoutInflater) = PopupPromoTemplateBinding.inflate(inflater)
}
