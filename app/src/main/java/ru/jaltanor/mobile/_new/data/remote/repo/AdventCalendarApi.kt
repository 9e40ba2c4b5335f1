/*
 * Declares the Retrofit GET endpoints for the advent calendar, each fixed to version v=1 in its
 * path and each returning a Call whose payload sits inside BaseResultResponse. Four methods take
 * no arguments, while replaceTask and setTaskAction each send one day task id in the query.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarConfigResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarGiveRewardsResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarMissedRewardsResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarReplaceTaskResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarRewardsListResponse
import ru.jaltanor.mobile.api.response.advent.AdventCalendarSetTaskActionResponse

interface AdventCalendarApi {

    /**
     * Each method returns an unexecuted Call. Nothing is sent until execute() or enqueue(), and a
     * Call can run only once.
     */
    @GET("/oapi/method/adventCalendar.getConfig?v=1")
    fun getConfig(): Call<BaseResultResponse<AdventCalendarConfigResponse>>

    @GET("/oapi/method/adventCalendar.getMissedRewards?v=1")
    fun getMissedRewards(): Call<BaseResultResponse<AdventCalendarMissedRewardsResponse>>

    @GET("/oapi/method/adventCalendar.getRewardsList?v=1")
    fun getRewardsList(): Call<BaseResultResponse<AdventCalendarRewardsListResponse>>

    /**
     * Only the response shows which rewards were given, because the request carries no reward or
     * day parameter.
     */
    @GET("/oapi/method/adventCalendar.giveRewards?v=1")
    fun giveRewards(): Call<BaseResultResponse<AdventCalendarGiveRewardsResponse>>

    /**
     * Retrofit appends day_task_id after the fixed v=1, so replaceTask(7) requests
     * adventCalendar.replaceTask?v=1&day_task_id=7.
     */
    @GET("/oapi/method/adventCalendar.replaceTask?v=1")
    fun replaceTask(@Query("day_task_id") dayTaskId: Int): Call<BaseResultResponse<AdventCalendarReplaceTaskResponse>>

    @GET("/oapi/method/adventCalendar.setTaskAction?v=1")
    fun setTaskAction(@Query("day_task_id") dayTaskId: Int): Call<BaseResultResponse<AdventCalendarSetTaskActionResponse>>
}
