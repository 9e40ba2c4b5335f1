/*
 * Holds one task-progress socket payload that Gson fills through the SerializedName keys: the
 * author, the group's current and total counts, and the ids of the tasks this event completed.
 */
package ru.jaltanor.mobile.api.socket.event.data.events

import com.google.gson.annotations.SerializedName

import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventBase

data class SocketEventTaskProgress(
    @SerializedName("author_id")
    val authorId: Long,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("author_photo")
    val authorPhoto: String,
    @SerializedName("author_sex")
    val authorSex: String,

    @SerializedName("task_progress_current")
    val current: Int,
    @SerializedName("task_progress_total")
    val max: Int,
    @SerializedName("task_progress_completed_now") // ids of the tasks completed by this event
    val completedTasks: List<String>,
    @SerializedName("task_group")
    val taskGroup: String // task group key
) : SocketEventBase() {
    /**
     * Only the exact lowercase value "m" counts as male, so any other value, such as "M", yields
     * false.
     */
    fun isAuthorMale() = authorSex == "m"
}
