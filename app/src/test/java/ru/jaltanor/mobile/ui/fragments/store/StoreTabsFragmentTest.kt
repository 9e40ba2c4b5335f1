package ru.jaltanor.mobile.ui.fragments.store

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.store.StoreActivity
import stubserver.StubServer

/** J48: the store lists the server's products with the user's balance; its second card is the points tab. */
@RunWith(RobolectricTestRunner::class)
class StoreTabsFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        GroupF.reset()
    }

    private fun open(card: Int): StoreActivity {
        GroupF.signIn(1001)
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

    @Test
    fun secondCardOpensThePointsTab() {
        val activity = open(2)
        assertTrue(AppHost.settleUntil(5000) { activity.tabs().childFragmentManager.findFragmentById(R.id.container) is StoreTabPointsFragment })
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
