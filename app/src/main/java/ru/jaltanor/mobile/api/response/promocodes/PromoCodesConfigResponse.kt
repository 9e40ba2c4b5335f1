/*
 * Gson-mapped settings for a promo code campaign: its identity, start and end dates as raw
 * strings, decoration, FAQ title and text as PromoCodeLangString pairs, and its promo codes.
 */
package ru.jaltanor.mobile.api.response.promocodes

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson leaves a missing JSON key as null.
 */
data class PromoCodesConfigResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("decoration_id") val decorationId: Long?,
    @SerializedName("faq_title") val faqTitle: PromoCodeLangString?,
    @SerializedName("faq_text") val faqText: PromoCodeLangString?,
    @SerializedName("adv_place") val advPlace: Long?,
    @SerializedName("decoration") val decoration: PromoCodeDecoration?,
    @SerializedName("promo_codes") val promoCodes: List<PromoCode>?
)
