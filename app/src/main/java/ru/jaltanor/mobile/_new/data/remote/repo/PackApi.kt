/*
 * Retrofit declaration of one GET that loads packs for the given access token, pinned to version 1
 * in the path.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile._new.data.remote.model.responses.PacksResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface PackApi {

    @GET("/oapi/method/webapp.getPacks?v=1")
    fun getPacks(@Query("access_token") access_token: String): Call<BaseResultResponse<PacksResponse>>

}
