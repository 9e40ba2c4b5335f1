/*
 * One album photo; photo_id and default_opened map to camelCase fields, and status stays a raw
 * string.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotBotAlbumResponsePhoto(
    val id: Long,
    @SerializedName("photo_id")
    val photoId: Long,
    val url: String,
    val status: String,
    @SerializedName("default_opened")
    val defaultOpened: Boolean
)
