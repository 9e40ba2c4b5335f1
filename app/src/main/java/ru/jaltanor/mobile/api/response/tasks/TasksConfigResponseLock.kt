/*
 * Pairs a lock type string with display text; tasks carry a list of these.
 */
package ru.jaltanor.mobile.api.response.tasks

data class TasksConfigResponseLock(
    val type: String,
    val text: String
)
