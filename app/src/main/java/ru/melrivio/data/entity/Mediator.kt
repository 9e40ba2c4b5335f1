/*
 * Pairs a mediator key with its settings and event URLs, all read from snake_case JSON keys.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so decoding fails when any of these keys is absent.
 */
@Serializable
data class Mediator(
    @SerialName("mediator_id")
    val mediatorKey: String,

    @SerialName("mediation_system_settings")
    val settings: MediatorSettings,

    @SerialName("event_urls")
    val events: Events,
)
