package ru.melrivio

import ru.melrivio.mediation.AdParams

internal class AdRequestData(
    placementId: Int,
    adParams: AdParams
) : AdDescriptor {
    /**
     * The placement id is passed through as adPlacementId unchanged.
     */
    override val adPlacementId: Int = placementId
    override val params: AdParams = adParams
}
