/*
 * Describes a rewarded ad request by placement id and mediation parameters.
 */
package ru.melrivio

import ru.melrivio.mediation.AdParams

class RewardedAdRequest(
    override val adPlacementId: Int,
    override val params: AdParams
) : AdDescriptor
