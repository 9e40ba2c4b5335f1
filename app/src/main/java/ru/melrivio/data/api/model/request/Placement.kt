/*
 * Describes one ad placement sent in a request, mapped to snake_case JSON keys by
 * kotlinx.serialization.
 */
package ru.melrivio.data.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Width and height default to null, so only these two may be omitted.
 */
@Serializable
data class Placement(
    @SerialName("placement_id") val placementId: Int,
    @SerialName("width") val width: Int? = null,
    @SerialName("height") val height: Int? = null,
    @SerialName("required_ad_type") val adType: String,
    @SerialName("is_rewarded") val isRewarded: Boolean,
    @SerialName("is_instl") val isInterstitial: Boolean,
)
