/*
 * Builds a horizontal bottom navigation bar from a list of tab descriptors, keeps one view per
 * top-level tab, tracks the selected tab and the chosen popup menu item per tab, and reports
 * choices to one listener. Clicks go through tabClick. Tabs with a menu open a popup whose item
 * views come from createMenuItem and report through tabMenuClick. selectTab changes selection from
 * code and passes false as the listener's third argument, while clicks pass true. Menu-item badges
 * are stored so each freshly built popup can show them.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile.databinding.PopupFsBottomNavigationMenuBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationListener
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTabView
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationMenuItemView
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationTabBackgroundedView
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationTabDefaultView

class FsBottomNavigationView : LinearLayout {

    private var fsBottomNavigationListener: FsBottomNavigationListener? = null
    /**
     * Holds only top-level tabs. setTabsList clears and refills it.
     */
    private val tabs = mutableMapOf<FsBottomNavigationTab, FsBottomNavigationTabView>()
    /**
     * Maps a parent tab to its chosen menu item. createMenuItem reads it to mark the checked item
     * when a popup is built.
     */
    private val currentSelectedMenuItems = mutableMapOf<FsBottomNavigationTab, FsBottomNavigationTab>()
    /**
     * Keyed by menu item, not by parent. setTabsList does not clear it, so stored counts outlive a
     * rebuild of the tabs.
     */
    private val badgesForMenuItem = mutableMapOf<FsBottomNavigationTab, Int>()

    /**
     * Null until the first selection. Lookups like tabs[currentSelectedTab] then yield null, so
     * the ?.select(false) calls do nothing.
     */
    internal var currentSelectedTab: FsBottomNavigationTab? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        // Starts from the XML attributes, then forces full width, wrapped height and vertical
        // centering.
        layoutParams = LayoutParams(context, attrs).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER_VERTICAL
        }
        setBackgroundColor(ContextCompat.getColor(context!!, R.color.fs_bottom_navigation_background))
    }

    /**
     * Only the view class differs from addBackgroundedTab. setTabsList relies on the default badge
     * of 0.
     */
    private fun addTab(tab: FsBottomNavigationTab, badgeCount: Int = 0) {
        val tabView = FsBottomNavigationTabDefaultView(context).also { view ->
            view.setText(tab.textRes)
            view.setIcon(tab.iconRes)
            view.setBadge(badgeCount)
            view.setOnClickListener { tabClick(tab, view) }
        }
        tabs[tab] = tabView
        addView(tabView)
    }

    private fun addBackgroundedTab(tab: FsBottomNavigationTab, badgeCount: Int = 0) {
        val tabView = FsBottomNavigationTabBackgroundedView(context).also { view ->
            view.setText(tab.textRes)
            view.setIcon(tab.iconRes)
            view.setBadge(badgeCount)
            view.setOnClickListener { tabClick(tab, view) }
        }
        tabs[tab] = tabView
        addView(tabView)
    }

    /**
     * A click on the current tab reports a reselect. A click on another plain tab moves the
     * highlight. A click on another tab with a menu changes nothing until an item is picked.
     * Either way openPopupMenu runs next, so reselecting a menu tab both fires the callback and
     * opens the popup.
     */
    private fun tabClick(tab: FsBottomNavigationTab, view: FsBottomNavigationTabView) {
        if (currentSelectedTab == tab) {
            fsBottomNavigationListener?.onSelected(tab, true, true)
        } else if (tab.menu.isEmpty()) {
            tabs[currentSelectedTab]?.select(false)
            // Drops the previous tab's stored item so its popup shows nothing checked when
            // reopened.
            currentSelectedMenuItems.remove(currentSelectedTab)
            view.select(true)
            fsBottomNavigationListener?.onSelected(tab, false, true)
            currentSelectedTab = tab
        }
        openPopupMenu(tab, view.getViewForMenu())
    }

    // Tabs with a menu open a popup listing their menu items above the tab
    private fun openPopupMenu(tab: FsBottomNavigationTab, viewForMenu: View) {
        // The popup content is rebuilt on every open, so selection and badges are always read
        // fresh.
        if (tab.menu.isNotEmpty()) {
            viewForMenu.showPopupWindow(
                PopupFsBottomNavigationMenuBinding::inflate,
                PopupWindowShowMode.Over(2.5f, 0.5f),
            ) { binding, popup ->
                run {
                    tab.menu.forEach { menuItem ->
                        val menuItemView = createMenuItem(tab, menuItem, popup)
                        // Inserting at index 0 puts each item ahead of those added before it. For
                        // menu [A, B, C] the root lists C, B, A, all ahead of its existing
                        // children.
                        binding.root.addView(menuItemView, 0)
                    }
                    binding.ivTabIcon.setImageResource(tab.iconRes)
                    binding.ivTabIcon.isSelected = currentSelectedTab == tab
                    // Tapping the tab icon inside the popup only closes it.
                    binding.flTabIcon.setOnClickListener { popup.dismiss() }
                }
            }
        }
    }

    internal fun createMenuItem(parentTab: FsBottomNavigationTab, menuItem: FsBottomNavigationTab, popupWindow: PopupWindow): FsBottomNavigationMenuItemView {
        return FsBottomNavigationMenuItemView(context).also {
            it.setIcon(menuItem.iconRes)
            it.setText(menuItem.textRes)
            // The item is marked only if it is the stored choice for this parent.
            it.select(menuItem == currentSelectedMenuItems[parentTab])
            // Items with no stored badge keep the view's own default.
            badgesForMenuItem[menuItem]?.let { count -> it.setBadge(count) }
            it.setOnClickListener { tabMenuClick(parentTab, menuItem); popupWindow.dismiss() }
        }
    }

    private fun tabMenuClick(parentTab: FsBottomNavigationTab, menuItem: FsBottomNavigationTab) {
        // Picking the already chosen item reports a reselect.
        if (currentSelectedMenuItems[parentTab] == menuItem) {
            fsBottomNavigationListener?.onSelected(menuItem, true, true)
        } else {
            // A non-selectable item fires the callback but leaves the highlight and stored choice
            // unchanged.
            if (menuItem.isSelectable) {
                tabs[currentSelectedTab]?.select(false)
                tabs[parentTab]?.select(true)
                currentSelectedTab = parentTab
                // Other parents' stored items are left in place here.
                currentSelectedMenuItems[parentTab] = menuItem
            }
            fsBottomNavigationListener?.onSelected(menuItem, false, true)
        }
    }

    private fun getParentTabOfMenuItem(menuItem: FsBottomNavigationTab): FsBottomNavigationTab? {
        // Linear scan returning the first top-level tab whose menu contains the item, or null.
        return tabs.keys.find { it.menu.contains(menuItem) }
    }

    private fun getParentTabViewOfMenuItem(menuItem: FsBottomNavigationTab): FsBottomNavigationTabView? {
        return getParentTabOfMenuItem(menuItem)?.let { tabs[it] }
    }

    fun setListener(fsBottomNavigationListener: FsBottomNavigationListener) {
        this.fsBottomNavigationListener = fsBottomNavigationListener
    }

    /**
     * Resets views and the tab map. currentSelectedTab, stored menu choices and menu badges are
     * kept.
     */
    fun setTabsList(tabsList: List<FsBottomNavigationTab>) {
        removeAllViews()
        tabs.clear()
        tabsList.forEach { tab ->
            when (tab.type) {
                // Menu and any other type fall through to the default view.
                FsBottomNavigationTab.Type.Default -> this.addTab(tab)
                FsBottomNavigationTab.Type.WithBackground -> this.addBackgroundedTab(tab)
                else -> this.addTab(tab)
            }
        }
    }

    fun updateIcons(configManager: ConfigManager) {
        // Only top-level tab views are updated. Popup items keep using iconRes each time they are
        // built.
        tabs.forEach { it.value.setIcon(FsTabIcons.getTabIcon(it.key, configManager)) }
    }

    /**
     * True for a top-level tab or for an item inside any tab's menu.
     */
    fun isContainsTab(tab: FsBottomNavigationTab) = this.tabs.containsKey(tab) || this.tabs.keys.any { it.menu.contains(tab) }

    // Returns true only when the tab (or the parent of a menu item) ends up selected
    fun selectTab(tab: FsBottomNavigationTab, isSelect: Boolean = true): Boolean {
        var result = true
        // Menu-type tabs are handled as menu items by first finding their parent.
        if (tab.type == FsBottomNavigationTab.Type.Menu) {
            val parentTab = getParentTabOfMenuItem(tab)
            if (isSelect) {
                tabs[currentSelectedTab]?.select(false)
                tabs[parentTab]?.select(true)
                // The reselect flag is computed before the state update. It is true only if this
                // item was already the parent's stored choice.
                fsBottomNavigationListener?.onSelected(tab, currentSelectedMenuItems[parentTab] == tab, false)
                currentSelectedTab = parentTab
                parentTab?.let { currentSelectedMenuItems[it] = tab }
            } else {
                // Deselecting clears the parent's highlight but keeps currentSelectedTab and the
                // stored choice.
                result = false
                tabs[parentTab]?.select(false)
            }
        } else {
            // An unknown tab returns false and changes nothing.
            result = tabs[tab]?.let {
                if (isSelect) {
                    tabs[currentSelectedTab]?.select(false)
                    it.select(true)
                    // Compared before assignment, so the reselect flag is true only when the tab
                    // was already current.
                    fsBottomNavigationListener?.onSelected(tab, currentSelectedTab == tab, false)
                    // Clears every stored menu choice, so no popup shows a checked item
                    // afterwards.
                    currentSelectedMenuItems.clear()
                    currentSelectedTab = tab
                    true
                } else {
                    // currentSelectedTab still points at this tab after deselecting.
                    it.select(false)
                    false
                }
            } ?: false
        }
        return result
    }

    // Badge values are capped at 99; a parent tab shows the sum of its menu items' badges
    fun setBadge(tab: FsBottomNavigationTab, value: Int) {
        // For example, 150 becomes 99. Negative values pass through unchanged.
        val count = value.coerceAtMost(99)
        if (tab.type == FsBottomNavigationTab.Type.Menu) {
            badgesForMenuItem[tab] = count
            getParentTabViewOfMenuItem(tab)?.let {
                // The parent badge is the sum over the stored badges of its own menu items and is
                // not capped again.
                val parentTab = getParentTabOfMenuItem(tab)
                // With A stored at 5 and B sent as 150 (stored as 99) under the same parent, the
                // parent shows 104.
                it.setBadge(badgesForMenuItem.filterKeys { item -> getParentTabOfMenuItem(item) == parentTab }.values.sum())
            }
        } else {
            // Nothing happens for a tab that is not in the bar.
            tabs[tab]?.setBadge(count)
        }
    }

    /**
     * Returns null for menu items and for tabs that are not in the bar.
     */
    fun getTabView(tab: FsBottomNavigationTab): FsBottomNavigationTabView? {
        return tabs[tab]
    }
}
