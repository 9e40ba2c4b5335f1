/*
 * Gson model pairing a list of promo cards with the integers read from the show_position key.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoMeetingCards(@SerializedName("show_position") val showPosition: List<Int>,
                             val cards: List<PromoCard>)
