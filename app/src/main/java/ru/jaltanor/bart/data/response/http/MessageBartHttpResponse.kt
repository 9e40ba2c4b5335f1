/*
 * Holds one chat message from a message-list reply; the author fields are mapped from snake_case
 * JSON keys.
 */
package ru.jaltanor.bart.data.response.http

import com.google.gson.annotations.SerializedName

data class MessageBartHttpResponse(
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
