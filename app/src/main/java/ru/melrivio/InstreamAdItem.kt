/*
 * Immutable record of one video ad: its id and bid for the AdItem contract, texts, skip offset,
 * video media and tracking events.
 */
package ru.melrivio

import ru.melrivio.data.entity.Events

internal data class InstreamAdItem(
    override val id: Int,
    override val bid: Double,
    val type: String?,
    val domain: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val juristicInfo: String,
    val skipOffset: String?,
    val media: VideoMedia,
    val events: Events
) : AdItem
