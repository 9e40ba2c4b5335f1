/*
 * Wraps a private-messages reply whose messages field holds either a number or an array, and whose
 * result code is mapped through BartResult.from.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.jaltanor.bart.data.response.BartResult

data class GetPrivateMessagesBartHttpResponse(
    private val result: Int,
    private val messages: Any
) {
    fun getResult(): BartResult = BartResult.from(result)

    /**
     * Список личных сообщений; числовое значение вместо массива означает, что сообщений нет
     */
    fun getMessages(gson: Gson): List<PrivateMessageBartHttpResponse> {
        // A Double is Gson's reading of a JSON number and yields an empty list; any other value is
        // serialized again and parsed with the element type.
        return if (messages is Double) emptyList() else gson.fromJson(
            gson.toJson(messages),
            object : TypeToken<List<PrivateMessageBartHttpResponse>>() {}.type
        )
    }
}
