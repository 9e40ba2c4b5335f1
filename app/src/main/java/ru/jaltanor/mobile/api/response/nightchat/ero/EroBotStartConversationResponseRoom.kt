/*
 * Maps the snake_case keys room_id, bot_id and user_id onto Long fields through Gson annotations.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotStartConversationResponseRoom(
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("bot_id")
    val botId: Long,
    @SerializedName("user_id")
    val userId: Long
) {
}
