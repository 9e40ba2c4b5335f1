/*
 * Groups event URL lists by kind for decoding with kotlinx.serialization.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty lists, while an explicit JSON null stays null.
 */
@Serializable
data class Events(
    var load: List<String>? = emptyList(),
    var impression: List<String>? = emptyList(),
    var click: List<String>? = emptyList(),
    @SerialName("mrc_impression")
    var mrcImpression: List<String>? = emptyList(),
)
