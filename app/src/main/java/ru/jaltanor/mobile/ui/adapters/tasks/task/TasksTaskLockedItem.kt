/*
 * Turns a lock entry from the tasks config into a list item whose subtype follows the lock's type
 * string. The factory picks the subtype, then fills text and title through chainable setters that
 * change and return the same instance. The properties stay read-only outside the class, so these
 * setters are the only way to change them.
 */
package ru.jaltanor.mobile.ui.adapters.tasks.task

import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseLock

sealed class TasksTaskLockedItem(val serverType: String) : Item {

    var text: String? = null
        private set
    var title: String? = null
        private set

    fun withText(text: String): TasksTaskLockedItem {
        this.text = text
        return this
    }

    fun withTitle(title: String): TasksTaskLockedItem {
        this.title = title
        return this
    }

    /**
     * Each subtype is created per item, so withText and withTitle change only the values
     * of that instance.
     */
    class NoPhoto : TasksTaskLockedItem("no_photo")
    class PhotoOnModeration : TasksTaskLockedItem("photo_on_moderation")
    class Unknown : TasksTaskLockedItem("unknown")

    companion object {
        fun from(lock: TasksConfigResponseLock, title: String): TasksTaskLockedItem {
            // Any type other than the two known strings falls back to Unknown, so a new server
            // type still gives an item.
            return when (lock.type) {
                "no_photo" -> NoPhoto()
                "photo_on_moderation" -> PhotoOnModeration()
                else -> Unknown()
            }.withText(lock.text).withTitle(title)
        }
    }

}
