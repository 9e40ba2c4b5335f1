/*
 * Chooses a drawable resource id for a tab from its TabsManager id and three flags. Setting both
 * isSimpleFs and isVip switches the likes, messenger and profile tabs to their VIP variants,
 * isStoreSale alone switches the store tab, and the recommendations, rating, news and other tabs
 * ignore the flags.
 */
package ru.jaltanor.mobile.managers.tabs

import ru.jaltanor.mobile.R

class DefaultTabIcons : ITabIcons {
    override fun getTabIcon(tabId: Int, isSimpleFs: Boolean, isVip: Boolean, isStoreSale: Boolean): Int {
        when (tabId) {
            TabsManager.TAB_MEETING -> {
                // Meeting is the only tab where isSimpleFs alone changes the icon: simpleFs with
                // VIP gives ic_tab_fs_vip, simpleFs without VIP gives ic_tab_fs, and otherwise
                // ic_tab_meeting.
                return if (isSimpleFs) {
                    if (isVip)
                        R.drawable.ic_tab_fs_vip
                    else
                        R.drawable.ic_tab_fs
                } else {
                    R.drawable.ic_tab_meeting
                }
            }
            TabsManager.TAB_RECOMMENDATIONS -> {
                return R.drawable.ic_tab_recommendations
            }
            TabsManager.TAB_LIKES -> {
                return if (isSimpleFs && isVip)
                    R.drawable.ic_tab_likes_vip
                else
                    R.drawable.ic_tab_likes
            }
            TabsManager.TAB_MESSENGER -> {
                return if (isSimpleFs && isVip)
                    R.drawable.ic_tab_messenger_vip
                else
                    R.drawable.ic_tab_messenger
            }
            TabsManager.TAB_STORE -> {
                return if (isStoreSale)
                    R.drawable.ic_tab_store_sale
                else
                    R.drawable.ic_tab_store
            }
            TabsManager.TAB_RATING -> {
                return R.drawable.ic_tab_rating
            }
            TabsManager.TAB_MY_PROFILE -> {
                return if (isSimpleFs && isVip)
                    R.drawable.ic_tab_profile_vip
                else
                    R.drawable.ic_tab_profile
            }
            TabsManager.TAB_NEWS -> {
                return R.drawable.ic_tab_news
            }
            TabsManager.TAB_OTHER -> {
                return R.drawable.ic_tab_other
            }
            // Returns 0, which Android never uses as a valid resource id, so a caller has to check
            // for it before loading a drawable; any id not listed here throws
            // IllegalArgumentException.
            TabsManager.TAB_CUSTOM -> {
                // this tab has no icon
                return 0
            }
            else -> throw IllegalArgumentException("Unknown Tab Id")
        }
    }
}
