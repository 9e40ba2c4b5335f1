/*
 * Serializable wrapper for the list of ads under an ads field.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BuzzoolaAds(
    val ads: List<BuzzoolaAd>
)
