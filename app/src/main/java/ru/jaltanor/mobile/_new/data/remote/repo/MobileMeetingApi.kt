/*
 * Retrofit declaration of two mobileMeeting reads: the views timer and the relations for a batch
 * of users.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile._new.data.remote.model.responses.ViewsTimerResponse
import ru.jaltanor.mobile._new.data.remote.model.responses.mobilemeeting.UserRelationsResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface MobileMeetingApi {
    @GET("/oapi/method/mobileMeeting.getViewsTimer?v=2")
    fun getViewsTimer(): Call<BaseResultResponse<ViewsTimerResponse>>

    /**
     * Retrofit repeats users_ids once per list element, so [5, 7] becomes users_ids=5&users_ids=7,
     * and the reply is parsed as a list of entries.
     */
    @GET("/oapi/method/mobileMeeting.getUserRelations")
    fun getUserRelations(
        @Query("users_ids") usersIds: List<Long>
    ): Call<BaseResultResponse<List<UserRelationsResponse>>>
}
