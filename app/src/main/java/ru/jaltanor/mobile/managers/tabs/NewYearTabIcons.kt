package ru.jaltanor.mobile.managers.tabs

import ru.jaltanor.mobile.R

class NewYearTabIcons : ITabIcons {
    override fun getTabIcon(
        tabId: Int,
        isSimpleFs: Boolean,
        isVip: Boolean,
        isStoreSale: Boolean
    ): Int {
        return when (tabId) {
            // Unlike DefaultTabIcons, simple mode without VIP falls through to the meeting icon,
            // since the VIP icon needs both flags.
            1 -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_fs_vip_ny22
                else
                    R.drawable.ic_tab_meeting_ny22
            }
            // Tabs 9 and 5 reuse the regular drawables; every other tab has a seasonal variant.
            9 -> {
                R.drawable.ic_tab_recommendations
            }
            3 -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_likes_vip_ny22
                else
                    R.drawable.ic_tab_likes_ny22
            }
            4 -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_messenger_vip_ny22
                else
                    R.drawable.ic_tab_messenger_ny22
            }
            10 -> {
                if (isStoreSale)
                    R.drawable.ic_tab_store_sale_ny22
                else
                    R.drawable.ic_tab_store_ny22
            }
            2 -> {
                R.drawable.ic_tab_rating_ny22
            }
            7 -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_profile_vip_ny22
                else
                    R.drawable.ic_tab_profile_ny22
            }
            5 -> {
                R.drawable.ic_tab_news
            }
            6 -> {
                R.drawable.ic_tab_other_ny22
            }
            // Covers the same tab ids as DefaultTabIcons, including 0 for tab 8 and throwing on
            // unknown ids.
            8 -> {
                // this tab has no icon
                0
            }
            else -> throw IllegalArgumentException("Unknown Tab Id")
        }
    }
}
