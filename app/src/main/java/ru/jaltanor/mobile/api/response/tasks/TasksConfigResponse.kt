/*
 * Top-level tasks config payload that Gson maps from JSON; annotated properties take their keys
 * from SerializedName, and the rest match by name.
 */
package ru.jaltanor.mobile.api.response.tasks

import com.google.gson.annotations.SerializedName

/**
 * The current_iteration_finish_time value is read into nextRewardsAvailableTimestamp, so code sees
 * it under that name.
 */
data class TasksConfigResponse(
        @SerializedName("user_lifetime_day") val userLifetimeDay: Int,
        @SerializedName("tasks_group") val tasksGroup: String,
        @SerializedName("rewards_to_receive") val rewardsToReceive: Int,
        @SerializedName("current_iteration_finish_time") val nextRewardsAvailableTimestamp: Long,
        val tasks: List<TasksConfigResponseTask>,
        val rewards: List<TasksConfigResponseReward>,
        val progress: TasksConfigProgress
)
