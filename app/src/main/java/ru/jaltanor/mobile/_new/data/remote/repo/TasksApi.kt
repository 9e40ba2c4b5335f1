/*
 * Retrofit declaration of task configuration loading and reward claiming.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponse

interface TasksApi {
    @GET("/oapi/method/task.getConfig")
    fun getTasksConfig(): Call<BaseResultResponse<TasksConfigResponse>>

    /**
     * Claiming is a GET with reward_id in the query, answered by a Boolean result.
     */
    @GET("/oapi/method/task.giveReward")
    fun giveReward(@Query("reward_id") rewardId: Int): Call<BaseResultResponse<Boolean>>
}
