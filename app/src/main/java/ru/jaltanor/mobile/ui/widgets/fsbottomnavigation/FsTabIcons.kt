/*
 * Maps each bottom-navigation tab to a drawable resource id using three flags:
 * DateTime.isNewYear(), plus isIs_simple_fs and isIs_vip from ConfigManager's config. Both config
 * flags count as false when config is null. The Store tab also reads sales_in_store, and each Menu
 * tab has one fixed icon. As a side effect, getTabIcon calls initIcon on every item of the tab's
 * menu, so menu icons are set only if initMenu ran first.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.utils.DateTime

object FsTabIcons {
    fun getTabIcon(tab: FsBottomNavigationTab, configManager: ConfigManager): Int {
        val isNewYearPeriod = DateTime.isNewYear()
        val isSimpleFs = configManager.config?.isIs_simple_fs ?: false
        val isFsVip = configManager.config?.isIs_vip ?: false

        val iconRes = when (tab) {
            // Meetings checks isSimpleFs before VIP. For example, simple, not VIP and in the
            // new-year period gives ic_tab_meeting_ny22, the same icon a non-simple config gets,
            // while simple and not VIP outside that period gives ic_tab_fs.
            FsBottomNavigationTab.Meetings -> if (isSimpleFs) if (isFsVip) if (isNewYearPeriod) R.drawable.ic_tab_fs_vip_ny22 else R.drawable.ic_tab_fs_vip else if (isNewYearPeriod) R.drawable.ic_tab_meeting_ny22 else R.drawable.ic_tab_fs else if (isNewYearPeriod) R.drawable.ic_tab_meeting_ny22 else R.drawable.ic_tab_meeting
            FsBottomNavigationTab.PhotoContest -> if (isNewYearPeriod) R.drawable.ic_tab_rating_ny22 else R.drawable.ic_tab_rating
            FsBottomNavigationTab.Sympathy -> if (isSimpleFs && isFsVip) if (isNewYearPeriod) R.drawable.ic_tab_likes_vip_ny22 else R.drawable.ic_tab_likes_vip else if (isNewYearPeriod) R.drawable.ic_tab_likes_ny22 else R.drawable.ic_tab_likes
            FsBottomNavigationTab.Messages -> if (isSimpleFs && isFsVip) if (isNewYearPeriod) R.drawable.ic_tab_messenger_vip_ny22 else R.drawable.ic_tab_messenger_vip else if (isNewYearPeriod) R.drawable.ic_tab_messenger_ny22 else R.drawable.ic_tab_messenger
            FsBottomNavigationTab.Other -> if (isNewYearPeriod) R.drawable.ic_tab_other_ny22 else R.drawable.ic_tab_more
            FsBottomNavigationTab.Profile -> if (isSimpleFs && isFsVip) if (isNewYearPeriod) R.drawable.ic_tab_profile_vip_ny22 else R.drawable.ic_tab_profile_vip else if (isNewYearPeriod) R.drawable.ic_tab_profile_ny22 else R.drawable.ic_tab_profile
            FsBottomNavigationTab.Store -> {
                val saleInStore = configManager.config?.sales_in_store
                // Only isSales == true counts, so a null config, a null sales_in_store or a null
                // flag all pick the plain store icons.
                if (saleInStore?.isSales == true) if (isNewYearPeriod) R.drawable.ic_tab_store_sale_ny22 else R.drawable.ic_tab_store_sale else if (isNewYearPeriod) R.drawable.ic_tab_store_ny22 else R.drawable.ic_tab_store
            }
            FsBottomNavigationTab.Menu.Other -> R.drawable.ic_tab_menu_other
            FsBottomNavigationTab.Menu.Profile -> R.drawable.ic_tab_menu_people
            FsBottomNavigationTab.Menu.People -> R.drawable.ic_tab_menu_people_geo
            FsBottomNavigationTab.Menu.Sympathy -> R.drawable.ic_tab_menu_sympathy
            FsBottomNavigationTab.Menu.Tasks -> R.drawable.ic_tab_menu_tasks
            FsBottomNavigationTab.Menu.AdventCalendar -> R.drawable.ic_tab_menu_advent_calendar
            FsBottomNavigationTab.Menu.SokolovCodeShare -> R.drawable.ic_tab_menu_sokolov_code_share
            else -> throw IllegalArgumentException("Unknown Tab Id")
        }

        // The tab's menu items get their icons as well
        tab.menu.forEach {
            // initIcon calls back into getTabIcon for each menu item; menu items keep an empty
            // menu unless initMenu was called on them, so this usually stops one level down.
            it.initIcon(configManager)
        }

        return iconRes
    }
}
