/*
 * Reply carrying one AdventTask in its task field, under the key task.
 */
package ru.jaltanor.mobile.api.response.advent

data class AdventCalendarReplaceTaskResponse(
    val task: AdventTask
)
