package ru.melrivio

import ru.melrivio.mediation.AdParams

internal class AdRequestData(
    placementId: Int,
    adParams: AdParams
) : AdDescriptor {
    /**
     * The placement id is passed through as adCount unchanged.
     */
    override val adCount: Int = placementId
    override val params: AdParams = adParams
}
