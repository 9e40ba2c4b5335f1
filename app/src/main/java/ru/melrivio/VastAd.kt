/*
 * Mutable holder for an ad's URLs, linear creatives and tracker strings.
 */
package ru.melrivio

internal interface VastAd {
    var urls: List<String>

    var creatives: List<LinearAd>

    var trackers: List<String>
}
