/*
 * Same shape as the give-rewards reply: one list of AdventReward under rewards.
 */
package ru.jaltanor.mobile.api.response.advent

data class AdventCalendarMissedRewardsResponse(
    val rewards: List<AdventReward>
)
