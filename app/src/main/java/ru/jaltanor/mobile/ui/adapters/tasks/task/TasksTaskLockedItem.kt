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
     * Each subtype is one shared object, so withText and withTitle overwrite the values seen
     * through every reference to it.
     */
    object NoPhoto : TasksTaskLockedItem("no_photo")
    object PhotoOnModeration : TasksTaskLockedItem("photo_on_moderation")
    object Unknown : TasksTaskLockedItem("unknown")

    companion object {
        /**
         * Any lock type other than the two known strings maps to Unknown.
         */
        fun from(lock: TasksConfigResponseLock, title: String): TasksTaskLockedItem {
            return when (lock.type) {
                NoPhoto.serverType -> NoPhoto
                PhotoOnModeration.serverType -> PhotoOnModeration
                else -> Unknown
            }.withText(lock.text).withTitle(title)
        }
    }

}
