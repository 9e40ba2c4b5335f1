package ru.jaltanor.mobile.ui.activities.main

import android.view.View
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.fragments.MessengerWebFragment
import ru.jaltanor.mobile.ui.fragments.OtherFragment
import ru.jaltanor.mobile.ui.fragments.RatingFragment
import ru.jaltanor.mobile.ui.fragments.store.StoreTabsFragment
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationMenuItemView

/**
 * The main screen: each bottom tab opens its screen, the last tab's menu its items; the
 * meetings screen hands the main screen the config's bottom banner place, whose banner shows.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivity3TabsTest : ServerTest() {

    @Test
    fun eachBottomTabOpensItsScreen() {
        AppHost.signIn(1001)
        val main = AppHost.launch()
        val activity = main.get() as MainActivity3
        // the tab screens live in the main screen's fragment container (popups and dialogs don't count)
        fun shownScreen(): Class<out Fragment> = activity.supportFragmentManager.fragments
            .single { it.isVisible && it.id == R.id.fragmentContainer }.javaClass

        assertEquals(Meeting2Fragment::class.java, shownScreen())
        assertTrue("the bottom banner", AppHost.settleUntil { activity.mLlBottomBannerContainer.childCount > 0 })
        val tabs = linkedMapOf(
            FsBottomNavigationTab.PhotoContest to RatingFragment::class.java,
            FsBottomNavigationTab.Messages to MessengerWebFragment::class.java,
            FsBottomNavigationTab.Store to StoreTabsFragment::class.java,
            FsBottomNavigationTab.Meetings to Meeting2Fragment::class.java,
        )
        for ((tab, screen) in tabs) {
            (activity.bnvTabs.getTabView(tab) as View).performClick()
            AppHost.settle(500)
            assertEquals(tab.toString(), screen, shownScreen())
        }
        // the last tab opens a popup of its items; "More" (its icon) opens the other screens' list
        (activity.bnvTabs.getTabView(FsBottomNavigationTab.Other) as View).performClick()
        AppHost.settle(500)
        val items = WindowManagerGlobal.getInstance().windowViews.flatMap { menuItems(it) }
        items.single { shadowOf(it.binding.ivIcon.drawable).createdFromResId == R.drawable.ic_tab_menu_other }.performClick()
        AppHost.settle(500)
        assertEquals(OtherFragment::class.java, shownScreen())
        AppHost.close(main)
    }

    /** At a phone's size the last tab's popup is as wide as its items' words: each shows whole on one line. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the words as drawn
    fun theMenuPopupShowsItsItemsWordsWhole() {
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Other)
        val titles = WindowManagerGlobal.getInstance().windowViews.flatMap { menuItems(it) }.map { it.binding.tvTitle }
        assertTrue(titles.isNotEmpty())
        for (title in titles) {
            val word = title.text.toString()
            assertEquals(word, 1, title.lineCount)
            assertTrue("$word in ${title.width}px", title.width >= title.paint.measureText(word))
        }
    }

    private fun menuItems(view: View): List<FsBottomNavigationMenuItemView> = when (view) {
        is FsBottomNavigationMenuItemView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { menuItems(view.getChildAt(it)) }
        else -> emptyList()
    }
}
