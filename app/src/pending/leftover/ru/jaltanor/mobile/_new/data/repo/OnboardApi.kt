/*
 * Retrofit calls for onboarding: a parameterless list of countries, then a form post whose reply
 * is a list of photo entries.
 */
package ru.jaltanor.mobile._new.data.repo

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.onboard.GetCountriesResponse
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse

interface OnboardApi {
    @GET("/oapi/method/onboarding.getCountries?v=1")
    fun getCountries(): Call<BaseResultResponse<List<GetCountriesResponse>>>

    /**
     * All request data comes from the map, with each entry sent as one form field.
     */
    @FormUrlEncoded
    @POST("/oapi/method/onboarding.getPhotos")
    fun postPreferencesAndGetPhotos(
        @FieldMap fields: Map<String, String>
    ): Call<BaseResultResponse<List<GetPhotosResponse>>>
}
