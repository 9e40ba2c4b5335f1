/*
 * Defines the fixed set of bottom-bar and overflow-menu tabs as singleton objects, each with an
 * id, a text resource, a display Type and a menu sort priority. getTabsList builds the bar for the
 * current config: it calls initMenu on Other where needed, then initIcon on every tab, which also
 * sets the icons of that tab's menu items. iconRes and menu live on the singletons, so they are
 * shared program-wide, and each later initIcon or initMenu call overwrites them. from maps a
 * stored id back to its object.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.FsTabIcons

sealed class FsBottomNavigationTab(
    val id: Int,
    val textRes: Int,
    val type: Type,
    internal val menuPrioritySort: Int = 0,
    val isSelectable: Boolean = true,
) {

    /**
     * Stays 0 until initIcon runs, and only initIcon writes it.
     */
    var iconRes: Int = 0
        private set

    var menu: List<FsBottomNavigationTab> = emptyList()
        private set

    fun initIcon(configManager: ConfigManager) = apply {
        iconRes = FsTabIcons.getTabIcon(this, configManager)
    }

    fun initMenu(configManager: ConfigManager) = apply {
        menu = getExpandedMenuItems(configManager)
    }

    object Meetings : FsBottomNavigationTab(1, R.string.tab_lenta, Type.Default)
    object PhotoContest : FsBottomNavigationTab(2, R.string.tab_rating, Type.Default)
    object Messages : FsBottomNavigationTab(4, R.string.tab_messages, Type.Default)
    object Store : FsBottomNavigationTab(10, R.string.store_title, Type.Default)
    object Other : FsBottomNavigationTab(6, R.string.tab_other, Type.WithBackground)

    object Sympathy : FsBottomNavigationTab(3, R.string.tab_likes, Type.Default)
    object Profile : FsBottomNavigationTab(7, R.string.tab_my_profile, Type.Default)

    object Menu {
        object Sympathy : FsBottomNavigationTab(11, R.string.tab_likes, Type.Menu)
        object Profile : FsBottomNavigationTab(12, R.string.tab_my_profile, Type.Menu, menuPrioritySort = 1)
        object Tasks : FsBottomNavigationTab(15, R.string.tab_tasks, Type.Menu, menuPrioritySort = 2)
        object AdventCalendar : FsBottomNavigationTab(16, R.string.tab_calendar, Type.Menu, menuPrioritySort = 3, isSelectable = false)
        object SokolovCodeShare : FsBottomNavigationTab(17, R.string.tab_sokolov_code_share, Type.Menu, menuPrioritySort = 4, isSelectable = false)
        object People : FsBottomNavigationTab(13, R.string.tab_people, Type.Menu, menuPrioritySort = 5)
        object Other : FsBottomNavigationTab(14, R.string.tab_other, Type.Menu, menuPrioritySort = 6)
    }

    companion object {
        /**
         * Ids not listed here, and null, fall back to Meetings.
         */
        fun from(id: Int?): FsBottomNavigationTab {
            return when (id) {
                Meetings.id -> Meetings
                PhotoContest.id -> PhotoContest
                Messages.id -> Messages
                Store.id -> Store
                Other.id -> Other
                Sympathy.id -> Sympathy
                Profile.id -> Profile
                Menu.Sympathy.id -> Menu.Sympathy
                Menu.Profile.id -> Menu.Profile
                Menu.People.id -> Menu.People
                Menu.Other.id -> Menu.Other
                Menu.Tasks.id -> Menu.Tasks
                else -> Meetings
            }
        }

        fun getTabsList(configManager: ConfigManager): List<FsBottomNavigationTab> = mutableListOf<FsBottomNavigationTab>().apply {
            if (configManager.config?.isIs_simple_fs == true) {
                add(Meetings)
                add(Sympathy)
                add(Messages)
                add(Store)
                add(
                    if (getExpandedMenuItems(configManager).size > 1) {
                        Other.initMenu(configManager)
                    } else {
                        Profile
                    }
                )
            } else {
                add(Meetings)
                add(PhotoContest)
                add(Messages)
                add(Store)
                add(Other.initMenu(configManager))
            }
            // Runs after initMenu above, so initIcon also reaches Other's menu items; in the
            // reverse order they would keep iconRes 0.
            forEach {
                it.initIcon(configManager)
            }
        }

        /**
         * Items are collected in a fixed order, then stably sorted by descending menuPrioritySort.
         * Example: non-simple with tasks enabled collects Profile, Other, People, Sympathy, Tasks
         * and returns Other(6), People(5), Tasks(2), Profile(1), Sympathy(0).
         */
        private fun getExpandedMenuItems(configManager: ConfigManager) = mutableListOf<FsBottomNavigationTab>().apply {
            add(Menu.Profile)
            // This compares with false rather than true, so a null config skips these three items,
            // while getTabsList, which tests for true, still builds the non-simple bar.
            if (configManager.config?.isIs_simple_fs == false) {
                add(Menu.Other)
                add(Menu.People)
                add(Menu.Sympathy)
            }
            if (configManager.config?.isTasksEnabled == true) {
                add(Menu.Tasks)
            }
            if (configManager.isFeatureActive(KnownFeatures.AdventCalendar)) {
                add(Menu.AdventCalendar)
            }
            if (configManager.isFeatureActive(KnownFeatures.SokolovCodeSharing)) {
                add(Menu.SokolovCodeShare)
            }
        }.sortedByDescending { it.menuPrioritySort }
    }

    enum class Type {
        Default,
        WithBackground,
        Menu
    }
}
