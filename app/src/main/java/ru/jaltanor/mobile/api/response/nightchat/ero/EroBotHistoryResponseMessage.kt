/*
 * Gson model of one history message, with a nullable quotation and "sender_id" mapped to senderId.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotHistoryResponseMessage (
    val id: Long,
    @SerializedName("sender_id") val senderId: Long,
    val message: String,
    val quotation: String?,
    val time: Long,
)
