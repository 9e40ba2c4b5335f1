/*
 * Holds a video's media files and its string lists, keyed by name.
 */
package ru.melrivio

data class VideoMedia(
    val mediaFiles: List<MediaFile>,
    val events: Map<String, List<String>>
) : AdMarker2
