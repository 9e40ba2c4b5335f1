package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Данные с ответа
 */
@Serializable
data class BuzzoolaAd(
    @SerialName("placement_id") val placementId: Int,
    @SerialName("creatives_amount") val adsAmount: Int,
    @SerialName("ad_response_type") val adType: String,
    @SerialName("creatives") val creatives: List<BuzzoolaCreative>,
    @SerialName("mediation") val mediation: List<Mediator> = emptyList(),
)
