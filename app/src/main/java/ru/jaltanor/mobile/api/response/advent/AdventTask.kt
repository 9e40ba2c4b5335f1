/*
 * Gson model of one day task, with progress and count values, a status code, an optional deeplink
 * and ttl, and has_replacement mapped by name.
 */
package ru.jaltanor.mobile.api.response.advent

import com.google.gson.annotations.SerializedName

data class AdventTask(
    @SerializedName("day_task_id")
    val dayTaskId: Int,
    val id: Int,
    val type: Int,
    val count: Int,
    val icon: String,
    val text: String?,
    val deeplink: String?,
    @SerializedName("has_replacement")
    val hasReplacement: Boolean,
    val progress: Int,
    val status: Int,
    val ttl: Long?
)
