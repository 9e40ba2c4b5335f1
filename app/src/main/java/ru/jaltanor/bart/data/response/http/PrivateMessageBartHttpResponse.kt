/*
 * Holds one private message, with the same shape as a chat message and author fields mapped from
 * snake_case keys.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.annotations.SerializedName

data class PrivateMessageBartHttpResponse(
    @SerializedName("author_id")
    val authorId: Long,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("author_photo")
    val authorPhoto: String,
    val id: Long,
    val text: String,
    val time: Long
)
