/*
 * Adapter item for a reward already received; from maps an AdventReward into it, renaming
 * copyableText to code and btnLink to url, and parsing the raw type through RewardType.from.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards

import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.advent.AdventReward
import ru.jaltanor.mobile.api.response.advent.RewardType

/**
 * Unlike in RewardAvailableItem, bg is declared non-null here, while text, description, code, url
 * and type may be null.
 */
data class RewardedItem(
    val id : Int,
    val icon: String,
    val bg: String,
    val title: String,
    val text: String?,
    val description: String?,
    val code: String?,
    val url: String?,
    val type: RewardType?,
) : Item {
    companion object {
        fun from(reward: AdventReward) =
            RewardedItem(
                id = reward.id,
                icon = reward.icon,
                bg = reward.bg,
                title = reward.title,
                text = reward.text,
                description = reward.description,
                code = reward.copyableText,
                url = reward.btnLink,
                type = RewardType.from(reward.type)
            )
    }
}
