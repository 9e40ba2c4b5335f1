/*
 * Describes a promo popup read by Gson: background and close-button colors as raw strings, an icon
 * URL, title and text as PromoText, a button and show options; every field is nullable, so code
 * using it must handle any absent key.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoPopup(@SerializedName("show_options") val showOptions: PopupShowOptions?,
                      @SerializedName("bg_color") val bgColor: String?,
                      @SerializedName("icon_url") val iconUrl: String?,
                      @SerializedName("close_button_color") val closeButtonColor: String?,
                      val title: PromoText?,
                      val text: PromoText?,
                      val button: PromoButton?)
