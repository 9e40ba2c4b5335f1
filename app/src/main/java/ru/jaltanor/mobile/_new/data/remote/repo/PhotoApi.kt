/*
 * Declares a single Retrofit GET that reports a selected photo enhancement result, fixed to v=1,
 * and returns a SuccessResponse inside BaseResultResponse.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile._new.data.remote.model.responses.SuccessResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

/**
 * orderId and selectedPhotoId are nullable, and Retrofit leaves out any query parameter whose
 * value is null, so only access_token is always sent.
 */
interface PhotoApi {
    /**
     * All three values are required strings sent in the query, for example
     * v=1&order_id=abc&selected_photo_id=xyz.
     */
    @GET("/oapi/method/photo.setEnhancementResult?v=1")
    fun setEnhancementResult(@Query("access_token") accessToken: String,
                             @Query("order_id") orderId: String?,
                             @Query("selected_photo_id") selectedPhotoId: String?
                             ): Call<BaseResultResponse<SuccessResponse>>
}
