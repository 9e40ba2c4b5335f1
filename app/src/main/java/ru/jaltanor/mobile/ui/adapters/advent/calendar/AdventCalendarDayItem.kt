/*
 * Holds one calendar day for an adapter, deriving the today and missed flags from its status and
 * choosing the current task as the first incomplete one.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar

import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.advent.AdventTask
import ru.jaltanor.mobile.api.response.advent.DayStatus
import ru.jaltanor.mobile.api.response.advent.TaskStatus

data class AdventCalendarDayItem(
    val id: Int,
    val title: String?,
    val icon: String,
    val status: DayStatus,
    val isSelected: Boolean,
    val tasks: List<AdventTask>
) : Item {
    /**
     * True for any of the four Today statuses.
     */
    val isToday: Boolean get() = status == DayStatus.TodayRewarded || status == DayStatus.TodayTaskIncomplete || status == DayStatus.TodayNoPhoto || status == DayStatus.TodayTaskComplete

    fun findCurrentTaskWithIndex(): Pair<Int, AdventTask> {
        for ((i, task) in tasks.withIndex()) {
            if (TaskStatus.isIncomplete(task.status)) return i to task
        }
        // With no incomplete task, returns the last task and its index; an empty task list throws
        // here.
        return tasks.lastIndex to tasks[tasks.lastIndex]
    }

    /**
     * Same selection as findCurrentTaskWithIndex, without the index.
     */
    fun findCurrentTask(): AdventTask {
        for (task in tasks) {
            if (TaskStatus.isIncomplete(task.status)) return task
        }
        return tasks.last()
    }

    val isMissed: Boolean get() = status == DayStatus.PastDayMissed
}
