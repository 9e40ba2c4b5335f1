/*
 * Wraps a message-list reply: getResult maps the result code through BartResult.from, and
 * getMessages turns the untyped messages field into typed messages.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.jaltanor.bart.data.response.BartResult

data class GetMessagesBartHttpResponse(
    private val result: Int,
    private val messages: Any
) {
    fun getResult(): BartResult = BartResult.from(result)

    /**
     * Список сообщений; числовое значение вместо массива означает, что сообщений нет
     */
    fun getMessages(gson: Gson): List<MessageBartHttpResponse> {
        // Gson reads a bare JSON number as Double, so a number here means no messages; anything
        // else is serialized back to JSON and parsed as a message list.
        return if (messages is Double) emptyList() else gson.fromJson(
            gson.toJson(messages),
            object : TypeToken<List<MessageBartHttpResponse>>() {}.type
        )
    }
}
