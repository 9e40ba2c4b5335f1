/*
 * Retrofit endpoint that posts two form fields to webapp.saveDeviceTrackerInfo and returns the
 * result in BaseResultResponse<SimpleResult>; the Call comes back unexecuted, so the caller
 * enqueues or executes it.
 */
package ru.jaltanor.mobile._new.data.repo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult

interface StatApi {
    /**
     * Links the tracker's device id to fs_track_id. Both fields must be non-null.
     */
    @FormUrlEncoded
    @POST("/oapi/method/webapp.saveDeviceTrackerInfo?v=1")
    fun saveDeviceTrackerInfo(
        @Field("tracker_device_id") tracker_device_id: String,
        @Field("fs_track_id") fs_track_id: String,
    ): Call<BaseResultResponse<SimpleResult>>
}
