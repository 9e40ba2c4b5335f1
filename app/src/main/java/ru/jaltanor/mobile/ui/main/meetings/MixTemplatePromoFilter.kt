/*
 * Promo filter: the night chat promo passes only while shared preferences say it still needs
 * showing, and every other promo config always passes.
 */
package ru.jaltanor.mobile.ui.main.meetings

import ru.jaltanor.mobile.models.promos.PromoConfig
import ru.jaltanor.mobile.utils.SharedPrefs

internal object MixTemplatePromoFilter : Function1<PromoConfig, Boolean> {
    override fun invoke(promoConfig: PromoConfig): Boolean {
        val key = "night_chat_promo"
        return if (promoConfig.id == key) {
            SharedPrefs.getInstance().needShowNightChatPromo()
        } else {
            // other promo templates
            true
        }
    }
}
