package ru.jaltanor.mobile.ui.widgets.tasks.reward

import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseReward

/**
 * Maps a reward's numeric server type to one of four known reward kinds, each of which also
 * carries a display name.
 */
sealed class TasksRewardType(val serverType: Int, val name: String) {

    object Unknown : TasksRewardType(-1, "Unknown")
    object Vip : TasksRewardType(1, "Vip")
    object RatingViews : TasksRewardType(2, "RatingViews")
    object MeetingViews : TasksRewardType(3, "MeetingViews")
    object Fm : TasksRewardType(4, "Fm")


    companion object {

        /**
         * A null reward, a null type or any unmatched code, including -1, yields Unknown.
         */
        fun from(reward: TasksConfigResponseReward?): TasksRewardType {
            return when(reward?.type) {
                Vip.serverType -> Vip
                RatingViews.serverType -> RatingViews
                MeetingViews.serverType -> MeetingViews
                Fm.serverType -> Fm
                else -> Unknown
            }
        }
    }
}
