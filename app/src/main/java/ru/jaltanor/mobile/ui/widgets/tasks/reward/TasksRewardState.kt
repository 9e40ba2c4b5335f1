/*
 * Maps a reward's numeric server status to a fixed UI state: 1 in progress, 2 ready to get, 3
 * rewarded, 4 blocked.
 */
package ru.jaltanor.mobile.ui.widgets.tasks.reward

import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseReward

// Текущее состояние вознаграждения.
sealed class TasksRewardState(val status: Int) {

    object InProgress : TasksRewardState(1)
    object ReadyToGet : TasksRewardState(2)
    object Rewarded : TasksRewardState(3)
    /**
     * Blocked's super-call reads its own companion constant, so every Blocked instance reports
     * status 4.
     */
    data class Blocked(
        val untilTimestamp: Long? = null, // Если null, то заблокировано на неопределенное время.
    ) : TasksRewardState(status) {

        companion object {
            const val status = 4
        }
    }


    companion object {

        fun from(reward: TasksConfigResponseReward): TasksRewardState {
            return when (reward.status) {
                InProgress.status -> InProgress
                ReadyToGet.status -> ReadyToGet
                Rewarded.status -> Rewarded
                // Status 4 and any unrecognised code both become Blocked, with the reward's
                // sinceTimestamp as the block end.
                Blocked.status -> Blocked(reward.sinceTimestamp)
                else -> Blocked(reward.sinceTimestamp)
            }
        }
    }
}
