/*
 * Holds a creative's untyped JSON content and its bid, which is read from the buzzoola_bid key.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BuzzoolaCreative(
    val content: JsonElement,
    @SerialName("buzzoola_bid")
    val bid: Double
)
