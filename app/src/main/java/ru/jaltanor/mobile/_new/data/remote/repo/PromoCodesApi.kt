/*
 * Declares Retrofit GET calls for promo codes, fixed to v=1: one reads the configuration and one
 * opens a single promo code for a given launch. Both return an unexecuted Call with the payload
 * inside BaseResultResponse.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.promocodes.PromoCodeOpenResponse
import ru.jaltanor.mobile.api.response.promocodes.PromoCodesConfigResponse

interface PromoCodesApi {

    /**
     * Sends no query parameters besides the fixed v=1.
     */
    @GET("/oapi/method/promoCodes.getConfig?v=1")
    fun getConfig(): Call<BaseResultResponse<PromoCodesConfigResponse>>

    /**
     * Both ids are required and appended after v=1, for example promo_code_id=3&launch_id=9.
     */
    @GET("/oapi/method/promoCodes.openPromoCode?v=1")
    fun openPromoCode(
        @Query("promo_code_id") promoCodeId: Long,
        @Query("launch_id") launchId: Long
    ): Call<BaseResultResponse<PromoCodeOpenResponse>>
}
