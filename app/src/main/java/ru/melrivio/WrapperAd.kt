/*
 * A mutable VastAd holding a redirect URL plus its trackers, urls and linear creatives.
 */
package ru.melrivio

internal data class WrapperAd(
    var redirectUrl: String = "",
    override var trackers: List<String> = emptyList(),
    override var urls: List<String> = emptyList(),
    override var creatives: List<LinearAd> = emptyList()
) : VastAd
