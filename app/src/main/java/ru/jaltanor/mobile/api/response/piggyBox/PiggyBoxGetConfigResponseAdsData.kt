/*
 * Holds reward counters and lock time for one ads config section; empty() builds the all-zero
 * instance that isEmpty() detects.
 */
package ru.jaltanor.mobile.api.response.piggyBox

import com.google.gson.annotations.SerializedName

data class PiggyBoxGetConfigResponseAdsData(
        val rewards: Int,
        @SerializedName("rewards_limit") val rewardsLimit: Int,
        @SerializedName("reward_points") val rewardPoints: Int,
        @SerializedName("lock_ttl") val lockTtl: Long
) {
    /**
     * False if any single field, even lockTtl alone, is nonzero.
     */
    fun isEmpty(): Boolean =
            rewards == 0 && rewardsLimit == 0 && rewardPoints == 0 && lockTtl == 0L

    companion object {

        fun empty(): PiggyBoxGetConfigResponseAdsData =
                PiggyBoxGetConfigResponseAdsData(0, 0, 0, 0)
    }
}
