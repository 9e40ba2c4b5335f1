/*
 * Calendar config reply: an is_vip flag and a calendar that may be null.
 */
package ru.jaltanor.mobile.api.response.advent

import com.google.gson.annotations.SerializedName

data class AdventCalendarConfigResponse(
    @SerializedName("is_vip")
    val isVip: Boolean,
    val calendar: AdventCalendar?
)
