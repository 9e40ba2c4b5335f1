/*
 * Retrofit declaration of two reward calls: claiming a promo reward by access token and redeeming
 * an entered promo code.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.jaltanor.mobile._new.data.remote.model.responses.RustorePromoGetVip
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.PromoCodeEnterResponse

interface NewApi {
    @GET("/oapi/method/rustore.givePromoReward")
    fun givePromoReward(
        @Query("access_token") accessToken: String
    ): Call<BaseResultResponse<RustorePromoGetVip>>

    /**
     * The code travels in the form body as the field code, not in the URL, and no access token is
     * passed by this method.
     */
    @FormUrlEncoded
    @POST("/oapi/method/promocode.enterCode")
    fun promoCodeEnter(
        @Field("code") code: String
    ): Call<BaseResultResponse<PromoCodeEnterResponse>>
}
