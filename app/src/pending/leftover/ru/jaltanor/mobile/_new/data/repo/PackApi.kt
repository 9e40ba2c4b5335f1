/*
 * Retrofit GET that fetches packs for the given access token, decoded as PacksResponse inside
 * BaseResultResponse.
 */
package ru.jaltanor.mobile._new.data.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile._new.data.remote.responses.PacksResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface PackApi {

    @GET("/oapi/method/webapp.getPacks?v=1")
    fun getPacks(
        @Query("access_token") access_token: String,
    ): Call<BaseResultResponse<PacksResponse>>
}
