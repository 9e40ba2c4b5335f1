/*
 * Retrofit declarations for the chat server's endpoints, each sent as a POST with every argument
 * in the query string rather than a body. The relative URL is the caller's path segment followed
 * by a fixed endpoint name, and headers are supplied per call as a map. Every method takes a
 * service and room id and returns an unexecuted Call that the caller must execute or enqueue.
 */
package ru.jaltanor.bart.utils.retrofit.api

import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.jaltanor.bart.data.response.http.GetMessagesBartHttpResponse
import ru.jaltanor.bart.data.response.http.GetOnlineUsersBartHttpResponse
import ru.jaltanor.bart.data.response.http.GetPrivateMessagesBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendPrivateMessageBartHttpResponse

internal interface BartApi {

    @POST(
        "{path}/get_messages",
    )
    /**
     * The offset query is filled from a Long message id here, whereas getPrivateMessages sends a
     * plain Int offset. Because the path is not marked as encoded, Retrofit percent-encodes any
     * slash inside urlPath, so it must be a single segment.
     */
    fun getMessages(
        @HeaderMap headers: Map<String, String>,
        @Path("path") urlPath: String,
        @Query("service_id") serviceId: Long,
        @Query("room_id") roomId: Long,
        @Query("offset") lastMessageId: Long,
        @Query("count") count: Int,
    ): Call<GetMessagesBartHttpResponse>

    @POST(
        "{path}/get_online_users",
    )
    fun getOnlineUsers(
        @HeaderMap headers: Map<String, String>,
        @Path("path") urlPath: String,
        @Query("service_id") serviceId: Long,
        @Query("room_id") roomId: Long,
    ): Call<GetOnlineUsersBartHttpResponse>

    @POST(
        "{path}/get_private_mess",
    )
    fun getPrivateMessages(
        @HeaderMap headers: Map<String, String>,
        @Path("path") urlPath: String,
        @Query("service_id") serviceId: Long,
        @Query("room_id") roomId: Long,
        @Query("recipient_id") recipientId: Long,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
    ): Call<GetPrivateMessagesBartHttpResponse>

    @POST(
        "{path}/send_event",
    )
    /**
     * Shares its response type with sendMessage; only the event query replaces text.
     */
    fun sendEvent(
        @HeaderMap headers: Map<String, String>,
        @Path("path") urlPath: String,
        @Query("service_id") serviceId: Long,
        @Query("room_id") roomId: Long,
        @Query("event") event: String,
    ): Call<SendMessageBartHttpResponse>

    @POST(
        "{path}/send_message",
    )
    fun sendMessage(
        @HeaderMap headers: Map<String, String>,
        @Path("path") urlPath: String,
        @Query("service_id") serviceId: Long,
        @Query("room_id") roomId: Long,
        @Query("text") text: String,
    ): Call<SendMessageBartHttpResponse>

    @POST(
        "{path}/send_private_mess",
    )
    /**
     * Like getPrivateMessages, this adds recipient_id on top of the service and room ids.
     */
    fun sendPrivateMessage(
        @HeaderMap headers: Map<String, String>,
        @Path("path") urlPath: String,
        @Query("service_id") serviceId: Long,
        @Query("room_id") roomId: Long,
        @Query("recipient_id") recipientId: Long,
        @Query("text") text: String,
    ): Call<SendPrivateMessageBartHttpResponse>
}
