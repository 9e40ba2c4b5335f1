/*
 * Event payload for Gson: the three author fields read snake_case JSON keys, and every field is
 * nullable, defaulting to null.
 */
package ru.jaltanor.bart.data.event

import com.google.gson.annotations.SerializedName

data class BartEventData(
    @SerializedName("author_id")
    val authorId: Long? = null,
    @SerializedName("author_name")
    val authorName: String? = null,
    @SerializedName("author_photo")
    val authorPhoto: String? = null,
    val id: Long? = null,
    val text: String? = null,
    val time: Long? = null,
)
