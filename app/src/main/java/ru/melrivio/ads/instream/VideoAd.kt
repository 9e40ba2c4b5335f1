/*
 * Read-only metadata that playback callbacks report for each video ad.
 */
package ru.melrivio.ads.instream

interface VideoAd {
    val domain: String
    val title: String
    val description: String
    val duration: Float
    val height: Int
    val width: Int
    val skipOffset: Float
}
