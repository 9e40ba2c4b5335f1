/*
 * Reply carrying a single list of AdventReward items under the key rewards.
 */
package ru.jaltanor.mobile.api.response.advent

data class AdventCalendarGiveRewardsResponse(
    val rewards: List<AdventReward>
)
