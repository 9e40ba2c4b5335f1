/*
 * Gson model of the last message nested in EroBotBotsListResponseBot.lastMessage.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotBotsListResponseBotLastMessage (
    val id: Long,
    @SerializedName("sender_id") val senderId: Long,
    val message: String,
    val time: Long,
)
