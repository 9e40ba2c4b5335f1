/*
 * Tells the shared list adapter how to show TasksTaskLockedItem rows. isRelativeItem picks these
 * items, and getViewHolder inflates the locked layout into a holder. diffUtil matches rows by
 * serverType. The holder shows only the title and the text.
 */
package ru.jaltanor.mobile.ui.adapters.tasks.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint

/**
 * A task list that is locked (no photo, photo on moderation): its title and the reason. A tap
 * hands the item to onClick.
 */
class TasksTaskLockedFingerprint(
    private val onClick: (TasksTaskLockedItem) -> Unit
) : ItemFingerprint<TasksTaskLockedItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<TasksTaskLockedItem>() {
        // serverType is the row's identity, so two locked items with the same serverType are
        // treated as one row.
        override fun areItemsTheSame(oldItem: TasksTaskLockedItem, newItem: TasksTaskLockedItem): Boolean = oldItem.serverType == newItem.serverType
        // Only title and text are compared, and these are the only fields the holder shows. A
        // change in any other field leaves the row as it is.
        override fun areContentsTheSame(oldItem: TasksTaskLockedItem, newItem: TasksTaskLockedItem): Boolean =
            oldItem.title == newItem.title && oldItem.text == newItem.text
    }

    override fun isRelativeItem(item: Item): Boolean = item is TasksTaskLockedItem

    override val layoutId: Int get() = R.layout.list_item_tasks_task_locked

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<TasksTaskLockedItem> =
        TasksTaskLockedViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class TasksTaskLockedViewHolder(view: View) : BaseViewHolder<TasksTaskLockedItem>(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val tvText: TextView = view.findViewById(R.id.tvText)

        init {
            // The listener is set once. It reads item when tapped, so it reports the item last
            // bound to this holder.
            itemView.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: TasksTaskLockedItem) {
            super.onBind(item)
            tvTitle.text = item.title
            // Both fields are overwritten on each bind, so recycled rows never keep old text.
            tvText.text = item.text
        }
    }
}
