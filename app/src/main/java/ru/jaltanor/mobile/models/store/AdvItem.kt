/*
 * Models an ad-reward offer in the coin store: how many rewards have been taken, the reward limit,
 * the points per reward, a lock time, and a display Type that supplies the title, info and button
 * strings. Helper methods derive the remaining rewards and the coin totals from these counts.
 */
package ru.jaltanor.mobile.models.store

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponseAdsData

data class AdvItem(
    val rewards: Int,
    val rewardsLimit: Int,
    val rewardPoints: Int,
    val lockTtl: Long,
    val type: Type,
) : Item {

    /**
     * Goes negative if rewards exceeds rewardsLimit; for example, a limit of 5 with 3 rewards
     * taken gives 2.
     */
    fun rewardsLeft() = rewardsLimit - rewards

    /**
     * For example, a limit of 5 at 10 points each gives 50.
     */
    fun maxCanEarn() = rewardsLimit * rewardPoints

    /**
     * For example, 3 rewards at 10 points each gives 30.
     */
    fun rewardedCoins() = rewards * rewardPoints

    enum class Type(
        val titleRes: Int,
        val infoRes: Int,
        val buttonRes: Int,
    ) {
        Garrera(
            R.string.coins_store_garrera_title,
            R.string.coins_store_garrera_info,
            R.string.coins_store_garrera_button,
        ),
        Adv(
            R.string.coins_store_adv_title,
            R.string.coins_store_adv_info,
            R.string.coins_store_adv_button,
        );
    }

    companion object {
        /**
         * Null server data yields an item with every count at zero, keeping the given type.
         */
        fun from(server: PiggyBoxGetConfigResponseAdsData?, type: Type) = AdvItem(
            rewards = server?.rewards ?: 0,
            rewardsLimit = server?.rewardsLimit ?: 0,
            rewardPoints = server?.rewardPoints ?: 0,
            lockTtl = server?.lockTtl ?: 0,
            type = type,
        )
    }
}
