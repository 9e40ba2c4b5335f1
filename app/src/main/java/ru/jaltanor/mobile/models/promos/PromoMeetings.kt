/*
 * Groups the optional promo parts: cards, popup, right icon and toolbar button, each nullable so a
 * missing JSON key leaves it null.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoMeetings(val cards: PromoMeetingCards?,
                         val popup: PromoPopup?,
                         @SerializedName("right_icon") val rightIcon: PromoMeetingsIcon?,
                         @SerializedName("toolbar_button") val toolbarButton: PromoButton?)
