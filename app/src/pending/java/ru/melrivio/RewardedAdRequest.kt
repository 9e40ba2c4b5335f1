package ru.melrivio

import ru.melrivio.mediation.AdParams

/**
 * Rewarded request: placement id plus mediation parameters.
 */
class RewardedAdRequest(
    override val placementId: Int,
    override val adParams: AdParams
) : AdDescriptor
