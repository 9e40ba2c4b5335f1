/*
 * Callback receiving a list of tracking URLs and an integer result code.
 */
package ru.melrivio

internal interface TrackingCallback {
    fun onTrackingResult(urls: List<String>, code: Int)
}
