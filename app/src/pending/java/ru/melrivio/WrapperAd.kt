package ru.melrivio

/**
 * Defaults allow an empty instance that is then filled field by field.
 */
internal data class WrapperAd(
    var redirectUrl: String = "",
    override var error: List<String?> = emptyList(),
    override var impressions: List<String?> = emptyList(),
    override var creatives: List<LinearAd?> = emptyList()
) : VastAd
