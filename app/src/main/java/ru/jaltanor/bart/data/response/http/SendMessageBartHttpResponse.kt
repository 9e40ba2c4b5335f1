/*
 * Reply to sending a message: the new message id, time and text, with the result code mapped by
 * BartResult.from.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.annotations.SerializedName
import ru.jaltanor.bart.data.response.BartResult

data class SendMessageBartHttpResponse(
    val message: String,
    @SerializedName("message_id")
    val messageId: Long,
    private val result: Int,
    val time: Long
) {
    fun getResult(): BartResult = BartResult.from(result)
}
