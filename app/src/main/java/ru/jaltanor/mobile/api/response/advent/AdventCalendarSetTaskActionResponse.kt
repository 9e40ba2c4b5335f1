/*
 * Wraps the single advent task returned by a set-task action response.
 */
package ru.jaltanor.mobile.api.response.advent

data class AdventCalendarSetTaskActionResponse(
    val task: AdventTask
)
