/*
 * Sealed base for ad descriptors, each carrying mediation parameters and an ad placement ID.
 */
package ru.melrivio

import ru.melrivio.mediation.AdParams

sealed interface AdDescriptor {
    val params: AdParams
    val adPlacementId: Int
}
