/*
 * Retrofit declaration of the VIP endpoints, all sent as GET requests. Each method returns an
 * unexecuted Call wrapping the server's BaseResultResponse, so the caller decides whether to
 * execute it synchronously or enqueue it.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import ru.jaltanor.mobile._new.data.remote.model.responses.VipFlow
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.settings.subscribe.SubscribesResponse

interface VipApi {

    @GET("/oapi/method/vip.getOffer")
    fun getOffer(
            @Query("source") source: String
    ): Call<BaseResultResponse<Boolean>>

    @GET("/oapi/method/vip.getSubscribes")
    fun getSubscribes(): Call<BaseResultResponse<SubscribesResponse>>

    @GET("/oapi/method/vip.unsubscribe")
    fun unsubscribe(@Query("subscribe_id") subscribeId: Long): Call<BaseResultResponse<Boolean>>

    @GET("/oapi/method/vip.getFlow")
    fun getFlow(): Call<BaseResultResponse<VipFlow>>

    /**
     * Answers with the same VipFlow payload type as getFlow.
     */
    @GET("/oapi/method/vip.setPurchaseInterrupted")
    fun setPurchaseInterrupted(): Call<BaseResultResponse<VipFlow>>
}
