/*
 * Gson model for a promo card that can be shown as an adapter Item; its JSON image_url is a
 * localized string, and templateId stays mutable.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName
import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class PromoCard(
    var templateId: String,
    val type: Int,
    val gender: String?,
    @SerializedName("image_url")
    val imageUrl: PromoLanguageString?,
    val title: PromoText?,
    val button: PromoButton?
): Item
