/*
 * Holds a linear ad's skip offset, media files, tracking URLs grouped by event key, and click
 * URLs.
 */
package ru.melrivio

data class LinearAd(
    val skipOffset: String?,
    internal var mediaFiles: List<MediaFile> = listOf(),
    var trackingEvents: Map<String, List<String>> = mapOf(),
    var clickThrough: String? = null,
    var clickTracking: List<String> = listOf(),
)
