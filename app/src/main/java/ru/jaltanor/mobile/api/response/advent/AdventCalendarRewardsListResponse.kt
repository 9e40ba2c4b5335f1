/*
 * Wraps AdventRewardsData under the key rewards; that field may be null.
 */
package ru.jaltanor.mobile.api.response.advent

data class AdventCalendarRewardsListResponse(
    val rewards: AdventRewardsData?
)
