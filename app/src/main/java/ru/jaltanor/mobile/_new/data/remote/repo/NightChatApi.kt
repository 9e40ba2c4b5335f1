/*
 * Retrofit declaration of the anonymous chat endpoints: finding a conversation, opening or
 * skipping a room, and reading the configuration.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatOpenResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatSearchResponse
import ru.jaltanor.mobile.api.response.nightchat.dark.NightChatSkipResponse

interface NightChatApi {

    /**
     * A null type leaves the response parameter out of the query entirely.
     */
    @GET("/oapi/method/anonymousChat.open")
    fun open(@Query("room_id") roomId: Long, @Query("response") type: String? = null): Call<BaseResultResponse<NightChatOpenResponse>>

    @GET("/oapi/method/anonymousChat.skip")
    fun skip(@Query("room_id") roomId: Long): Call<BaseResultResponse<NightChatSkipResponse>>

    /**
     * Called with no arguments, it sends chat_type=1 and no filter.
     */
    @GET("/oapi/method/anonymousChat.findConversation")
    fun search(
        @Query("chat_type") chatType: Int = 1,
        @Query("filter") filter: String? = null
    ): Call<BaseResultResponse<NightChatSearchResponse>>

    /**
     * Typed as a plain String rather than BaseResultResponse, so any parsing of the body falls to
     * the caller.
     */
    @GET("/oapi/method/anonymousChat.getConfig")
    fun getConfig(): Call<String>
}
