/*
 * Bundles a request id, targeting parameters, events and the number of ads wanted.
 */
package ru.melrivio.mediation

import ru.melrivio.data.entity.Events

data class MediationRequest(
    val id: String,
    val adParams: AdParams,
    val events: Events,
    val count: Int,
)
