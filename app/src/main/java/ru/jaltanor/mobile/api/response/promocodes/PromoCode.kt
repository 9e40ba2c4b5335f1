/*
 * Gson fills this read-only model from a promo code JSON object, matching each property to its
 * snake_case key through @SerializedName; any nullable field stays null when its key is absent or
 * null.
 */
package ru.jaltanor.mobile.api.response.promocodes

import com.google.gson.annotations.SerializedName

/**
 * Only id, launchId and opened are non-null; if the JSON omits them, Gson leaves them at 0 or
 * false instead of failing.
 */
data class PromoCode(
    @SerializedName("id") val id: Long,
    @SerializedName("launch_id") val launchId: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: PromoCodeLangString?,
    @SerializedName("subtitle") val subtitle: PromoCodeLangString?,
    @SerializedName("text") val text: PromoCodeLangString?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("exp_date") val expDate: String?,
    @SerializedName("additional_info") val additionalInfo: PromoCodeLangString?,
    @SerializedName("opened") val opened: Boolean,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("qr_code") val qrCode: PromoCodeQrCode?,
    @SerializedName("qr_text") val qrText: String?,
    @SerializedName("btn_url") val btnUrl: String?,
)
