/*
 * Retrofit declaration of the eroBot endpoints: configuration, bot list, per-bot details, albums,
 * offers, history, starting a conversation, and blocking or unblocking a bot. All requests are GET
 * calls that pass ids as query parameters and return a Call wrapping BaseResultResponse, so the
 * caller must execute or enqueue them and then unwrap the result.
 */
package ru.jaltanor.mobile._new.data.remote.repo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotAlbumResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotDetailsResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotsListResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotConfigResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotHistoryResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotOfferResponse
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotStartConversationResponse

interface EroBotApi {
    @GET("/oapi/method/eroBot.getConfig")
    fun getConfig(): Call<BaseResultResponse<EroBotConfigResponse>>

    @GET("/oapi/method/eroBot.getBotsList")
    fun getBotsList(): Call<BaseResultResponse<EroBotBotsListResponse>>

    @GET("/oapi/method/eroBot.getBotDetails")
    fun getBotDetails(@Query("bot_id") botId: Long): Call<BaseResultResponse<EroBotBotDetailsResponse>>

    /**
     * Both ids are required, so an album is always requested together with its bot_id.
     */
    @GET("/oapi/method/eroBot.getBotAlbum")
    fun getBotAlbum(
        @Query("bot_id") botId: Long,
        @Query("album_id") albumId: Long
    ): Call<BaseResultResponse<EroBotBotAlbumResponse>>

    /**
     * Block and unblock are GET requests answered with a Boolean result, and both take only
     * bot_id.
     */
    @GET("/oapi/method/eroBot.blockBot")
    fun blockBot(@Query("bot_id") botId: Long): Call<BaseResultResponse<Boolean>>

    @GET("/oapi/method/eroBot.unblockBot")
    fun unblockBot(@Query("bot_id") botId: Long): Call<BaseResultResponse<Boolean>>

    @GET("/oapi/method/eroBot.getOffer")
    fun getOffer(
        @Query("bot_id") botId: Long
    ): Call<BaseResultResponse<EroBotOfferResponse>>

    /**
     * bot_id, before_id and limit are all non-null, so every request sends all three, and no
     * default page size is set here.
     */
    @GET("/oapi/method/eroBot.getHistory")
    fun getHistory(
        @Query("bot_id") botId: Long,
        @Query("before_id") beforeId: Long,
        @Query("limit") limit: Int
    ): Call<BaseResultResponse<EroBotHistoryResponse>>

    @GET("/oapi/method/eroBot.startConversation")
    fun startConversation(
        @Query("bot_id") botId: Long
    ): Call<BaseResultResponse<EroBotStartConversationResponse>>
}
