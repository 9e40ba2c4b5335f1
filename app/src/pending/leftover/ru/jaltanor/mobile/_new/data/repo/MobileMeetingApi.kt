/*
 * Retrofit endpoint with no parameters that returns the views timer, a ttl inside
 * BaseResultResponse.
 */
package ru.jaltanor.mobile._new.data.repo

import retrofit2.Call
import retrofit2.http.GET

import ru.jaltanor.mobile._new.data.remote.responses.ViewsTimerResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface MobileMeetingApi {
    @GET("/oapi/method/mobileMeeting.getViewsTimer")
    fun getViewsTimer(): Call<BaseResultResponse<ViewsTimerResponse>>
}
