/*
 * Gson config model: an enabled flag plus a nullable "next_bot_id".
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotConfigResponse(
    val enabled: Boolean,
    @SerializedName("next_bot_id") val nextBotId: Long?,
)
