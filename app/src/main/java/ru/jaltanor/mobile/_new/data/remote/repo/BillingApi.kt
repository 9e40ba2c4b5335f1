/*
 * Retrofit declaration of the billing endpoints: store catalogues, purchase creation for several
 * payment providers, bill status, purchase history, points and trial activation. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Most responses are
 * wrapped in BaseResultResponse, while buyVip and activateTrial return the raw ResponseBody for
 * the caller to read. Every path starts with a slash, so Retrofit resolves it against the host of
 * the base URL and drops any base path.
 */
package ru.jaltanor.mobile._new.data.remote.repo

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
import ru.jaltanor.mobile.models.billing.CheckBillStatusResponse
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.models.store.history.StoreHistoryResponse

interface BillingApi {
    /**
     * Form fields come from the map as given, and Retrofit rejects a null key or value in a
     * FieldMap.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/oapi/method/billing.mobileBuy?v=3")
    fun mobileBuyV3(@FieldMap fields: Map<String, String>): Call<BaseResultResponse<MobileBuyV3Response>>

    @Deprecated("Use billingStoreV2")
    @GET("/oapi/method/billing.store")
    fun billingStore(@Query("access_token") access_token: String): Call<BaseResultResponse<StoreBillingResponse>>

    /**
     * category is optional: when it is left null, Retrofit omits it, and the request carries only
     * v=2 and the token.
     */
    @GET("/oapi/method/billing.store?v=2")
    fun billingStoreV2(@Query("access_token") access_token: String,
                       @Query("category") category: String? = null): Call<BaseResultResponse<StoreBillingResponse>>

    /**
     * Values are typed Any, so numbers or booleans can be passed directly and are turned into
     * strings when the form is encoded. JvmSuppressWildcards keeps the parameter free of a
     * wildcard type, which Retrofit would refuse.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/oapi/method/billing.xsollaBuy?v=1")
    fun xsollaBuy(@FieldMap fields: Map<String, @JvmSuppressWildcards Any>): Call<BaseResultResponse<BillingBuy>>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/oapi/method/billing.yoomoneyBuy?v=1")
    fun billingYoomoney(@FieldMap fields: Map<String, @JvmSuppressWildcards Any>): Call<BaseResultResponse<BillingBuy>>

    @GET("/oapi/method/billing.history")
    fun billingHistory(@Query("access_token") access_token: String,
                       @Query("limit") limit: Int): Call<BaseResultResponse<StoreHistoryResponse>>

    @GET("/oapi/method/billing.points")
    fun billingPoints(@Query("access_token") access_token: String): Call<BaseResultResponse<StoreBillingResponse>>

    /**
     * Unlike the other billing calls, this one sends no access_token and identifies the bill only
     * by bill_id.
     */
    @GET("/oapi/method/billing.checkBillStatus?v=1")
    fun checkBillStatus(@Query("bill_id") billId: String): Call<BaseResultResponse<CheckBillStatusResponse>>

    /**
     * The token goes into the URL query next to v=2, while the purchase fields go into the form
     * body, and the response is left unparsed.
     */
    @FormUrlEncoded
    @POST("/oapi/method/Billing.MobileBuy?v=2")
    fun buyVip(@Query("access_token") access_token: String,
               @FieldMap params: HashMap<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/oapi/method/billing.sberPayBuy?v=1")
    fun billingSberPay(@FieldMap fields: Map<String, @JvmSuppressWildcards Any>): Call<BaseResultResponse<BillingBuy>>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/oapi/method/billing.tinkoffBuy?v=1")
    fun billingTinkoff(@FieldMap fields: Map<String, @JvmSuppressWildcards Any>): Call<BaseResultResponse<BillingBuy>>

    /**
     * Sends a single form field, sourceId, and returns the body raw for the caller to inspect.
     */
    @FormUrlEncoded
    @POST("/oapi/method/Billing.activateMobileTrial")
    fun activateTrial(@Field("sourceId") sourceId: String): Call<ResponseBody>
}
