/*
 * Pairs a day's status with its task list, with no logic of its own.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar

import ru.jaltanor.mobile.api.response.advent.AdventTask
import ru.jaltanor.mobile.api.response.advent.DayStatus

data class AdventCalendarTaskCard(
    val statusDay: DayStatus,
    val tasks: List<AdventTask>
)
