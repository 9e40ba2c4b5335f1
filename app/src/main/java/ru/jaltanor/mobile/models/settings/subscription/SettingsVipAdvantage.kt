/*
 * Lists the subscription advantages shown in settings, each pairing a drawable resource id with a
 * string resource id. Because the enum implements Item, its entries can be placed in lists of Item
 * alongside other item types.
 */
package ru.jaltanor.mobile.models.settings.subscription

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.Item

/**
 * Entries keep their declaration order in values() and ordinal, so reordering the constants
 * changes that order.
 */
enum class SettingsVipAdvantage(
    val drawableRes: Int,
    val stringRes: Int
) : Item {
    NoAds(R.drawable.ic_settings_vip_no_adv, R.string.subscription_manage_advantage_no_adv),
    MoreChats(
        R.drawable.ic_settings_vip_more_chats,
        R.string.subscription_manage_advantage_more_chats
    ),
    WhoLikeMe(
        R.drawable.ic_settings_vip_who_like_me,
        R.string.subscription_manage_advantage_who_like_me
    ),
    UnlimitedLikes(
        R.drawable.ic_settings_vip_unlimited_likes,
        R.string.subscription_manage_advantage_unlimited_likes
    ),
    UnlimitedChat(
        R.drawable.ic_settings_vip_unlimited_chat,
        R.string.subscription_manage_advantage_unlimited_chat
    ),
    MorePopularity(
        R.drawable.ic_settings_vip_more_popularity,
        R.string.subscription_manage_advantage_more_popularity
    )
}
