/*
 * Advent calendar with an id, its time bounds and a list of days.
 */
package ru.jaltanor.mobile.api.response.advent

import com.google.gson.annotations.SerializedName

data class AdventCalendar(
    val id: Long,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("reward_end_time")
    val rewardEndTime: Long,
    val days: List<AdventDay>
)
