/*
 * Retrofit declaration of a single GET that fetches the photo filter list wrapped in
 * BaseResultResponse.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.fabula2.Fabula2FiltersResponse

interface FabulaAiApi {
    @GET("/oapi/method/fabulaAI.photoFilters")
    fun getFilters(): Call<BaseResultResponse<Fabula2FiltersResponse>>
}
