package ru.jaltanor.mobile.ui.fragments.store

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.view.View
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.JobsC
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.store.StoreActivity
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab

/** J48: the store lists the server's products with the user's balance; J57: its piggy-box card, the points tab. */
@RunWith(RobolectricTestRunner::class)
class StoreTabsFragmentTest : ServerTest() {

    @After
    fun reset() {
        GroupF.reset()
    }

    private fun open(card: Int): StoreActivity {
        AppHost.launch(1001)
        val intent = StoreActivity.newIntent(RuntimeEnvironment.getApplication(), card, "test")
        return Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
    }

    private fun StoreActivity.tabs() = supportFragmentManager.fragments.filterIsInstance<StoreTabsFragment>().single()

    @Test
    fun storeShowsTheBalanceAndTheProductsOfTheServer() {
        val activity = open(1)
        val balance = activity.findViewById<TextView>(R.id.myBalanceValue)
        val list = activity.findViewById<RecyclerView>(R.id.storeList)
        val expected = activity.getString(R.string.store_fm_value, "40")
        assertTrue(AppHost.settleUntil(5000) { balance.text.toString() == expected })
        assertTrue(activity.tabs().childFragmentManager.findFragmentById(R.id.container) is StoreTabFmFragment)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        val texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertTrue(texts.toString(), texts.any { it.contains("100") })
        assertTrue(texts.toString(), texts.any { it.contains("500") })
    }

    /**
     * J57: the store tab's piggy-box card shows the user's points, the box's size and reward, and
     * what the points buy; its rewarded ad loads; a good bought costs its points.
     */
    @Test
    fun piggyBoxCardBuysAGoodWithThePoints() {
        val main = AppHost.mainScreen(1001)
        (main.bnvTabs.getTabView(FsBottomNavigationTab.Store) as View).performClick()
        AppHost.settle(500)
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<StoreTabsFragment>().single()
        tabs.requireView().findViewById<View>(R.id.tabPoints).performClick()
        AppHost.settle(500)
        val points = tabs.childFragmentManager.findFragmentById(R.id.container) as StoreTabPointsFragment
        val list = points.requireView().findViewById<RecyclerView>(R.id.pointsList)
        fun shown(): List<View> {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 10000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        AppHost.await({ shown().flatMap { texts(it) } }) { shown().any { "VIP for 3 days" in texts(it) } }
        assertEquals("150", list.findViewById<TextView>(R.id.currentCoins).text.toString())
        // the box as the server sizes it, and its rewarded ad (the day's rewards are open) loading
        assertEquals(main.getString(R.string.piggy_box_widget_max_value, "500"), list.findViewById<TextView>(R.id.maxCoins).text.toString())
        assertEquals("+5", list.findViewById<TextView>(R.id.plusCoinsValue).text.toString())
        AppHost.request("/api/v1/sdk/rotation", "placement_id=4110")

        shown().first { "VIP for 3 days" in texts(it) }.performClick()
        AppHost.settle(500)
        val sheet = points.childFragmentManager.fragments.filterIsInstance<PiggyBoxBuyBottomDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.buttonBuy).performClick()
        val left = sheet.requireView().findViewById<TextView>(R.id.amountLeft)
        AppHost.await({ texts(sheet.requireView()) }) { left.isShown && left.text.toString() == "50" }
        sheet.requireView().findViewById<View>(R.id.buttonBought).performClick()

        AppHost.await({ shown().flatMap { texts(it) } }) { shown(); list.findViewById<TextView>(R.id.currentCoins)?.text?.toString() == "50" }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
