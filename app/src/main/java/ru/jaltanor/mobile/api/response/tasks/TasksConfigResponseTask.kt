/*
 * One configured task with its progress counts, an optional deeplink, an icon and any locks.
 */
package ru.jaltanor.mobile.api.response.tasks

data class TasksConfigResponseTask(
    val id: Int,
    val type: Int,
    val title: String,
    val progress: TasksConfigProgress,
    val deeplink: String?,
    val icon: String,
    val locks: List<TasksConfigResponseLock>
)
