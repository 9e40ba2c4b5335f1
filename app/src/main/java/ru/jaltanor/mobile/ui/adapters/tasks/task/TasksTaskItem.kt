/*
 * Data for one task row in an adapter list, with progress stored as a current count against a max.
 */
package ru.jaltanor.mobile.ui.adapters.tasks.task

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class TasksTaskItem(
        val id: Int,
        val type: Int,
        val title: String,
        val current: Int,
        val max: Int,
        val isCompleted: Boolean,
        val deeplink: String?
) : Item
