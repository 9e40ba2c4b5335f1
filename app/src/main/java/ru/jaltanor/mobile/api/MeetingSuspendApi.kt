/*
 * Retrofit coroutine endpoints for the meeting feed: listing users, posting events, superlikes,
 * gift offers and a views timer. Some return the typed BaseResultResponse wrapper, while others
 * return a raw Response<ResponseBody> that callers must check for success and parse themselves.
 */
package ru.jaltanor.mobile.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.jaltanor.mobile._new.data.remote.model.responses.ViewsTimerResponse
import ru.jaltanor.mobile.models.remote.request.PostEventRequest
import ru.jaltanor.mobile.models.remote.response.GetLentaUsersResponse
import ru.jaltanor.mobile.models.remote.response.GetSuperlikesResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse

interface MeetingSuspendApi {

    @GET("/oapi/method/mobileMeeting.getLentaUsers")
    suspend fun getLentaUsers(@Query("count") count: Int): BaseResultResponse<GetLentaUsersResponse>

    @GET("/oapi/method/mobileMeeting.getCurrentUser")
    suspend fun getCurrentUser(): Response<ResponseBody>

    /**
     * The body may be null, and include=photos is fixed in the path rather than chosen per call.
     */
    @POST("/oapi/method/mobileMeeting.postEvent?include=photos")
    suspend fun postEvent(@Body postEventRequest: PostEventRequest?): Response<ResponseBody>

    /**
     * Retrofit leaves null arguments out of the query string, so a request can omit the exclusion
     * ids and swipe counters.
     */
    @GET("/oapi/method/mobileMeeting.getUsers?include=photos")
    suspend fun getUsers(@Query("exclude_ids") excludeIds: String?,
    @Query("first_user_id") firstUserId: String?,
    @Query("session_swipes") sessionSwipes: Int?,
    @Query("total_swipes") totalSwipes: Int?): Response<ResponseBody>

    @GET("/oapi/method/mobileMeeting.getSuperLikes")
    suspend fun getSuperlikes(): BaseResultResponse<GetSuperlikesResponse>

    /**
     * The fixed query asks for gift data in two image sizes; only the limit changes per call.
     */
    @GET("/oapi/method/mobileMeeting.getGiftOffers?include=gift&fields[common-gift]=img_x300,img_x600")
    suspend fun getGiftOffers(@Query("limit") limit: Int): Response<ResponseBody>

    @GET("/oapi/method/mobileMeeting.getViewsTimer?v=2")
    suspend fun getViewsTimer(): BaseResultResponse<ViewsTimerResponse>

}
