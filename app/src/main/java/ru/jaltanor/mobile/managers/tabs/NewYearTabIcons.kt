/*
 * Implements ITabIcons with the same tab ids, flags and error cases as DefaultTabIcons, but
 * returns the ny22 drawable set for most tabs. The recommendations and news tabs reuse the default
 * drawables, and TAB_CUSTOM still yields 0.
 */
package ru.jaltanor.mobile.managers.tabs

import ru.jaltanor.mobile.R

class NewYearTabIcons : ITabIcons {
    override fun getTabIcon(
        tabId: Int,
        isSimpleFs: Boolean,
        isVip: Boolean,
        isStoreSale: Boolean
    ): Int {
        // The when is used as an expression, so each branch's value is returned directly and an
        // unknown id throws IllegalArgumentException.
        return when (tabId) {
            // Unlike DefaultTabIcons, isSimpleFs without isVip has no icon of its own here: only
            // simpleFs together with VIP gives ic_tab_fs_vip_ny22, and every other combination
            // gives ic_tab_meeting_ny22.
            TabsManager.TAB_MEETING -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_fs_vip_ny22
                else
                    R.drawable.ic_tab_meeting_ny22
            }
            TabsManager.TAB_RECOMMENDATIONS -> {
                R.drawable.ic_tab_recommendations
            }
            TabsManager.TAB_LIKES -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_likes_vip_ny22
                else
                    R.drawable.ic_tab_likes_ny22
            }
            TabsManager.TAB_MESSENGER -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_messenger_vip_ny22
                else
                    R.drawable.ic_tab_messenger_ny22
            }
            TabsManager.TAB_STORE -> {
                if (isStoreSale)
                    R.drawable.ic_tab_store_sale_ny22
                else
                    R.drawable.ic_tab_store_ny22
            }
            TabsManager.TAB_RATING -> {
                R.drawable.ic_tab_rating_ny22
            }
            TabsManager.TAB_MY_PROFILE -> {
                if (isSimpleFs && isVip)
                    R.drawable.ic_tab_profile_vip_ny22
                else
                    R.drawable.ic_tab_profile_ny22
            }
            TabsManager.TAB_NEWS -> {
                R.drawable.ic_tab_news
            }
            TabsManager.TAB_OTHER -> {
                R.drawable.ic_tab_other_ny22
            }
            TabsManager.TAB_CUSTOM -> {
                // this tab has no icon
                0
            }
            else -> throw IllegalArgumentException("Unknown Tab Id")
        }
    }
}
