/*
 * Wraps an online-users reply: getUsers turns the untyped users field into a typed list, or
 * returns an empty list when the server sent a number.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.jaltanor.bart.data.response.BartResult

data class GetOnlineUsersBartHttpResponse(
    val result: Int,
    private val users: Any
) {
    fun getResult(): BartResult = BartResult.from(result)

    /**
     * Список лиц, которые находятся в Бартовке
     */
    fun getUsers(gson: Gson): List<OnlineUserBartHttpResponse> {
        // The round trip through toJson lets Gson apply the TypeToken's element type to data it
        // first parsed as generic maps.
        return if (users is Double) emptyList() else gson.fromJson(
            gson.toJson(users),
            object : TypeToken<List<OnlineUserBartHttpResponse>>() {}.type
        )
    }
}
