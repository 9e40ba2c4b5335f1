/*
 * Gson model of one calendar day, holding its tasks, an integer status code and the calendar_id
 * key mapped by name.
 */
package ru.jaltanor.mobile.api.response.advent

import com.google.gson.annotations.SerializedName

data class AdventDay(
    val id: Int,
    @SerializedName("calendar_id")
    val calendarId: Int,
    val icon: String,
    val title: String?,
    val tasks: List<AdventTask>,
    val status: Int
)
