package ru.melrivio

data class MediaFile(
    val url: String,       // The URL to the media file

    val delivery: String? = null,        // The delivery format used by the media file.

    val type: String? = null,        // Media mime type.

    val width: Int? = null,         // Intended width for player.
    val height: Int? = null       // Intended height for player.
)
