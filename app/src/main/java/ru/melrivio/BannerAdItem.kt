/*
 * Banner ad data: bid, markup, width and height, an optional domain and juristic info.
 */
package ru.melrivio

internal data class BannerAdItem(
    override val id: Int,
    override val bid: Double,
    val markup: String,
    val width: Int,
    val height: Int,
    val domain: String?,
    val juristicInfo: String
) : AdItem
