/*
 * Retrofit endpoints: a JSON POST to v2/ad relative to the base URL, and two GETs to URLs supplied
 * at call time that return raw bodies. A null adSeqNum leaves out the ad_seq_number parameter.
 */
package ru.melrivio

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import ru.melrivio.data.api.model.request.BuzzoolaAdRequest
import ru.melrivio.data.entity.BuzzoolaAds

internal interface BuzzoolaAdsApi {
    @POST("v2/ad")
    suspend fun postAdRequest(@Body body: BuzzoolaAdRequest): Response<BuzzoolaAds>

    @GET
    suspend fun getAdByUrl(@Url url: String, @Query("ad_seq_number") adSeqNum: Int?): Response<ResponseBody>

    @GET
    suspend fun getUrlResponse(@Url url: String): Response<ResponseBody>
}
