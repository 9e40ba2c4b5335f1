/*
 * Packs a placement id and ad parameters into an AdDescriptor for ad requests.
 */
package ru.melrivio

import ru.melrivio.mediation.AdParams

internal class AdRequestData(
    placementId: Int,
    adParams: AdParams
) : AdDescriptor {
    override val adPlacementId: Int = placementId
    override val params: AdParams = adParams
}
