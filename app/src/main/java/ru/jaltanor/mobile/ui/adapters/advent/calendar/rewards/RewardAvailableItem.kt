/*
 * Adapter item for a reward that is still available; from copies the id, background, icon and
 * title from an AdventReward and drops its other fields.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards

import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.advent.AdventReward

data class RewardAvailableItem(
    val id : Int,
    val bg: String?,
    val icon: String,
    val title: String
) : Item {
    companion object {
        fun from(reward: AdventReward) =
            RewardAvailableItem(
                id = reward.id,
                bg = reward.bg,
                icon = reward.icon,
                title = reward.title
            )
    }
}
