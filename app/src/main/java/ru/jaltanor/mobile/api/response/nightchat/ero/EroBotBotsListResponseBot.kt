/*
 * Gson model of one listed bot; SerializedName maps its snake_case JSON keys.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotBotsListResponseBot (
    @SerializedName("bot_id") val botId: Long,
    val name: String,
    val age: Int,
    val avatar: String,
    val blocked: Boolean,
    @SerializedName("last_message") val lastMessage: EroBotBotsListResponseBotLastMessage?,
)
