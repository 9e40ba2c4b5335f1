/*
 * Parsed search reply with a success flag, nullable error and payload, plus room status read from
 * the JSON key room_status.
 */
package ru.jaltanor.mobile.api.response.nightchat.dark

import com.google.gson.annotations.SerializedName
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent

data class NightChatSearchResponse(
    val success: Boolean,
    val error: String?,
    val data: NightChatSearchResponseData?,
    @SerializedName("room_status")
    val roomStatus: NightChatBartDataEvent.RoomInfo? = null
)
