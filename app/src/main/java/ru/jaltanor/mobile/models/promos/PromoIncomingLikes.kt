/*
 * Incoming-likes promo block: the icon URL is a plain string, while the image URL is localized per
 * language.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoIncomingLikes (
    val position: Int?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("image_url")
    val imageUrl: PromoLanguageString?,
    val title: PromoText?,
    val text: PromoText?,
    val button: PromoButton?
)
