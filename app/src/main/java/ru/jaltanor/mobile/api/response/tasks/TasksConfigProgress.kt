/*
 * Holds a total and a current count, used as progress by tasks and the whole config.
 */
package ru.jaltanor.mobile.api.response.tasks

data class TasksConfigProgress(
    val total: Int,
    val current: Int
)
