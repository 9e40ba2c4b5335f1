/*
 * Album reply: bot_id and album_id map to camelCase fields, and photos holds the album's entries.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotBotAlbumResponse(
    @SerializedName("bot_id")
    val botId: Long,
    @SerializedName("album_id")
    val albumId: Long,
    val photos: List<EroBotBotAlbumResponsePhoto>
)
