/*
 * Separates the rewards already received from those still possible.
 */
package ru.jaltanor.mobile.api.response.advent

data class AdventRewardsData(
    val received: List<AdventReward>,
    val possible: List<AdventReward>
)
