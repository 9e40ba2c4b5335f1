/*
 * Declares the Retrofit billing endpoints: reading store prices and payment methods, posting
 * purchases through several providers, reading top-up history and activating a trial. Most calls
 * wrap their payload in BaseResultResponse, while buyVip and activateTrial return a raw
 * ResponseBody that the caller must parse itself. The token travels as an access_token query on
 * the GET calls and on buyVip, and the other POSTs take only form fields.
 */
package ru.jaltanor.mobile._new.data.repo

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.MobileBuyV3Response
import ru.jaltanor.mobile.models.billing.BillingBuy
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.models.store.history.StoreHistoryResponse

/**
 * Запросы для работы с покупками.
 */
interface BillingApi {
    /**
     * Получить доступные методы оплаты и стоимость специальных опций (VIP, повышение, и т.п.)
     */
    @Deprecated(message = "Use billingStoreV2")
    @GET("/oapi/method/billing.store")
    fun billingStore(
        @Query("access_token") access_token: String,
    ): Call<BaseResultResponse<StoreBillingResponse>>

    /**
     * Same token-only query and response type as billingStore, but read from the billing.points
     * path.
     */
    @GET("/oapi/method/billing.points")
    fun billingPoints(
        @Query("access_token") access_token: String,
    ): Call<BaseResultResponse<StoreBillingResponse>>

    /**
     * Получить доступные методы оплаты и стоимость специальных опций
     * (VIP, повышение, расчетный пакет и т.п.) раскроенную по категориям
     */
    @GET("/oapi/method/billing.store?v=2")
    fun billingStoreV2(
        @Query("access_token") access_token: String,
        @Query("category") category: String? = null,
    ): Call<BaseResultResponse<StoreBillingResponse>>

    /**
     * Every value comes from the caller's map, encoded as form fields; the method adds no token or
     * other parameter of its own.
     */
    @FormUrlEncoded
    @POST("/oapi/method/billing.mobileBuy?v=3")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun mobileBuyV3(
        @FieldMap fields: Map<String, String>,
    ): Call<BaseResultResponse<MobileBuyV3Response>>

    /**
     * Combines a token query with form fields from the map, and hands back the undecoded body for
     * the caller to read.
     */
    @FormUrlEncoded
    @POST("/oapi/method/Billing.MobileBuy?v=2")
    fun buyVip(
        @Query("access_token") access_token: String,
        @FieldMap params: HashMap<String, String>,
    ): Call<ResponseBody>

    /**
     * Покупка через tinkoff
     */
    @FormUrlEncoded
    @POST("/oapi/method/billing.tinkoffBuy?v=1")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun billingTinkoff(
        @FieldMap fields: Map<String, Any>,
    ): Call<BaseResultResponse<BillingBuy>>

    /**
     * Покупка через yoomoney
     */
    @FormUrlEncoded
    @POST("/oapi/method/billing.yoomoneyBuy?v=1")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun billingYoomoney(
        @FieldMap fields: Map<String, Any>,
    ): Call<BaseResultResponse<BillingBuy>>

    /**
     * Получить историю пополнений скалок пользователя
     */
    @GET("/oapi/method/billing.history")
    fun billingHistory(
        @Query("access_token") access_token: String,
        @Query("limit") limit: Int,
    ): Call<BaseResultResponse<StoreHistoryResponse>>

    /**
     * Posts one sourceId form field with no token argument; the reply body is returned unparsed.
     */
    @FormUrlEncoded
    @POST("/oapi/method/Billing.activateMobileTrial")
    fun activateTrial(
        @Field("sourceId") sourceId: String,
    ): Call<ResponseBody>
}
