/*
 * Gson model for an album id and its "photos_count" JSON value.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotBotsListResponseAlbum(
    val id: Long,
    @SerializedName("photos_count") val photosCount: Int,
)
