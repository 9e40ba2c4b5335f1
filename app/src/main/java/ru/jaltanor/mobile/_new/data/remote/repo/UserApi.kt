/*
 * Declares Retrofit endpoints for account actions; each returns an unexecuted Call whose body is
 * wrapped in BaseResultResponse.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.jaltanor.mobile._new.data.remote.model.responses.UserActionResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface UserApi {
    /**
     * Form-encoded POST; a null action is left out of the body, since Retrofit omits null fields.
     */
    @FormUrlEncoded
    @POST("/oapi/method/user.action?v=1")
    fun action(
        @Field("action") action: String? = null
    ): Call<BaseResultResponse<UserActionResponse>>

    @GET("/oapi/method/user.delayedDelete?v=1")
    fun delayedDelete(
        @Query("reason") reason: String? = null
    ): Call<BaseResultResponse<Boolean>>

    /**
     * Calls user.hide, not a method named freeze; a null reason adds no query parameter.
     */
    @GET("/oapi/method/user.hide?v=3")
    fun freeze(
        @Query("reason") reason: String? = null
    ): Call<BaseResultResponse<Boolean>>

    @GET("/oapi/method/user.restore?v=1")
    fun restore(): Call<BaseResultResponse<Boolean>>
}
