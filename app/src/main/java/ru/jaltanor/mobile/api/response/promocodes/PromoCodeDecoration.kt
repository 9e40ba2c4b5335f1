/*
 * Holds the styling values for promo codes read from a JSON response, with Gson mapping each
 * snake_case JSON key to its camelCase property through @SerializedName.
 */
package ru.jaltanor.mobile.api.response.promocodes

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON leaves its property null and
 * callers must supply their own fallbacks. Color values stay raw strings, with no parsing or
 * validation here. The header_logo, header_bg and header_text keys map to nested
 * PromoCodeLangString objects instead. As a data class, two instances are equal when all
 * twenty-five properties match.
 */
data class PromoCodeDecoration(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("status_bar_color") val statusBarColor: String?,
    @SerializedName("header_logo") val headerLogo: PromoCodeLangString?,
    @SerializedName("header_bg") val headerBg: PromoCodeLangString?,
    @SerializedName("header_text") val headerText: PromoCodeLangString?,
    @SerializedName("header_text_color") val headerTextColor: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("ctrl_btn_bg_color") val ctrlBtnBgColor: String?,
    @SerializedName("ctrl_btn_border_color") val ctrlBtnBorderColor: String?,
    @SerializedName("ctrl_btn_text_color") val ctrlBtnTextColor: String?,
    @SerializedName("card_bg_color") val cardBgColor: String?,
    @SerializedName("card_border_color") val cardBorderColor: String?,
    @SerializedName("card_header_text_color") val cardHeaderTextColor: String?,
    @SerializedName("card_subheader_text_color") val cardSubheaderTextColor: String?,
    @SerializedName("card_description_text_color") val cardDescriptionTextColor: String?,
    @SerializedName("card_period_text_color") val cardPeriodTextColor: String?,
    @SerializedName("card_promo_code_bg_color") val cardPromoCodeBgColor: String?,
    @SerializedName("card_promo_code_icon_color") val cardPromoCodeIconColor: String?,
    @SerializedName("card_promo_code_text_color") val cardPromoCodeTextColor: String?,
    @SerializedName("card_prim_btn_bg_color") val cardPrimBtnBgColor: String?,
    @SerializedName("card_prim_btn_text_color") val cardPrimBtnTextColor: String?,
    @SerializedName("card_sec_btn_bg_color") val cardSecBtnBgColor: String?,
    @SerializedName("card_sec_btn_text_color") val cardSecBtnTextColor: String?
)
