/*
 * Tells the shared list adapter how to show TasksTaskItem rows. isRelativeItem picks the items
 * this fingerprint handles, and getViewHolder inflates layoutId into a holder. diffUtil compares
 * the old and new lists to decide which rows to move or rebind. The holder fills in the title, the
 * progress bar and the count text from each item.
 */
package ru.jaltanor.mobile.ui.adapters.tasks.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint

/**
 * A task with its progress (current of max). A tap hands the task to onClick.
 */
class TasksTaskFingerprint(
    private val onClick: (TasksTaskItem) -> Unit
) : ItemFingerprint<TasksTaskItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<TasksTaskItem>() {
        // Rows match by id, so a changed id counts as a removal plus an insertion rather than an
        // update.
        override fun areItemsTheSame(oldItem: TasksTaskItem, newItem: TasksTaskItem): Boolean = oldItem.id == newItem.id
        // Full equality means any changed field, such as current, makes the row rebind.
        override fun areContentsTheSame(oldItem: TasksTaskItem, newItem: TasksTaskItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is TasksTaskItem

    override val layoutId: Int get() = R.layout.list_item_tasks_task

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<TasksTaskItem> =
        TasksTaskViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class TasksTaskViewHolder(view: View) : BaseViewHolder<TasksTaskItem>(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val pbProgress: ProgressBar = view.findViewById(R.id.pbProgress)
        private val tvProgress: TextView = view.findViewById(R.id.tvProgress)

        init {
            // The listener is set once, in init. The lambda reads the holder's item when tapped,
            // rather than capturing one item.
            itemView.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: TasksTaskItem) {
            super.onBind(item)
            tvTitle.text = item.title
            // max is set before progress, because ProgressBar clamps progress to the current max.
            // For example, with an old max of 3, setting progress to 7 first would be cut to 3.
            pbProgress.max = item.max
            pbProgress.progress = item.current
            // For example, current 2 and max 5 show "2/5".
            tvProgress.text = "${item.current}/${item.max}"
        }
    }
}
