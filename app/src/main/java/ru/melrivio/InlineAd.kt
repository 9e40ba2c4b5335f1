/*
 * Holds an inline VAST ad: an optional title and description plus its tracker and URL lists and
 * its linear creatives, all empty by default.
 */
package ru.melrivio

data class InlineAd(

    var adTitle: String? = null,

    var description: String? = null,


    override var trackers: List<String> = emptyList(),

    override var urls: List<String> = emptyList(),

    override var creatives: List<LinearAd> = emptyList()

) : VastAd, AdRequestMarker
