/*
 * Reply to sending a private message: the new message id and time, with the result code mapped by
 * BartResult.from.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.annotations.SerializedName
import ru.jaltanor.bart.data.response.BartResult

data class SendPrivateMessageBartHttpResponse(
    @SerializedName("message_id")
    val messageId: Long,
    private val result: Int,
    val time: Long
) {
    fun getResult(): BartResult = BartResult.from(result)
}
