package ru.melrivio

import ru.melrivio.mediation.AdParams

/**
 * Rewarded request: placement id plus mediation parameters.
 */
class RewardedAdRequest(
    override val adCount: Int,
    override val params: AdParams
) : AdDescriptor
