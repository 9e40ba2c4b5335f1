package ru.jaltanor.mobile.managers.tabs

import ru.jaltanor.mobile.R

class DefaultTabIcons : ITabIcons {
    /**
     * Tab 1 in simple mode picks the VIP icon on isVip alone. Tabs 3, 4 and 7 need both isSimpleFs
     * and isVip. isStoreSale only affects tab 10.
     */
    override fun getTabIcon(tabId: Int, isSimpleFs: Boolean, isVip: Boolean, isStoreSale: Boolean): Int {
        when (tabId) {
            1 -> {
                return if (isSimpleFs) {
                    if (isVip)
                        R.drawable.ic_tab_fs_vip
                    else
                        R.drawable.ic_tab_fs
                } else {
                    R.drawable.ic_tab_meeting
                }
            }
            9 -> {
                return R.drawable.ic_tab_recommendations
            }
            3 -> {
                return if (isSimpleFs && isVip)
                    R.drawable.ic_tab_likes_vip
                else
                    R.drawable.ic_tab_likes
            }
            4 -> {
                return if (isSimpleFs && isVip)
                    R.drawable.ic_tab_messenger_vip
                else
                    R.drawable.ic_tab_messenger
            }
            10 -> {
                return if (isStoreSale)
                    R.drawable.ic_tab_store_sale
                else
                    R.drawable.ic_tab_store
            }
            2 -> {
                return R.drawable.ic_tab_rating
            }
            7 -> {
                return if (isSimpleFs && isVip)
                    R.drawable.ic_tab_profile_vip
                else
                    R.drawable.ic_tab_profile
            }
            5 -> {
                return R.drawable.ic_tab_news
            }
            6 -> {
                return R.drawable.ic_tab_other
            }
            // Callers get 0 instead of a drawable id here and must not load it as a resource.
            8 -> {
                // this tab has no icon
                return 0
            }
            else -> throw IllegalArgumentException("Unknown Tab Id")
        }
    }
}
