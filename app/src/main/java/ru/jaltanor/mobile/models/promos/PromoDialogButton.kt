/*
 * Promo dialog button: a localized background image and left icon, plus the button itself, all
 * nullable.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoDialogButton(
    @SerializedName("background_image")
    val background: PromoLanguageString?,
    @SerializedName("left_icon")
    val leftIcon: PromoLanguageString?,
    val button: PromoButton?
)
