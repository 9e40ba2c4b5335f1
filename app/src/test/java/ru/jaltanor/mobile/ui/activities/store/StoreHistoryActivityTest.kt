/*
 * Opens the purchase history from user 1001's store tab and checks the balance line and that the
 * empty-state view is hidden. It also checks that the list holds exactly a date header and one
 * payment row whose texts include 100 points. The private texts helper flattens every TextView
 * under a view, so rows are found and checked by their visible strings.
 */
package ru.jaltanor.mobile.ui.activities.store

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab

/** The store tab's "Purchase history" row lists the user's payments under a date header, with the store's balance. */
@RunWith(RobolectricTestRunner::class)
class StoreHistoryActivityTest : ServerTest() {

    @After
    fun reset() {
        StoreJobs.reset()
    }

    @Test
    fun historyListsThePayments() {
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Store)
        val store = main.findViewById<RecyclerView>(R.id.storeList)
        // Local function that reads the rows again on each call, because the store list fills
        // asynchronously; it picks the row whose texts contain the history header.
        fun row() = AppHost.rows(store).firstOrNull { main.getString(R.string.store_history_header) in texts(it) }
        AppHost.await({ AppHost.rows(store).map { texts(it) } }) { row() != null }
        row()!!.performClick()
        val activity = AppHost.open(StoreHistoryActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.historyList)
        // Polls until the adapter has at least one item; a missing adapter counts as zero.
        assertTrue(AppHost.settleUntil(5000) { (list.adapter?.itemCount ?: 0) > 0 })

        // The expected balance is the store_fm_value format filled with 40.
        assertEquals(activity.getString(R.string.store_fm_value, "40"), activity.findViewById<TextView>(R.id.myBalanceValue).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyEmpty).visibility)
        assertEquals(2, list.adapter!!.itemCount) // the date header and the payment
        val texts = AppHost.rows(list).flatMap { texts(it) }
        assertTrue(texts.toString(), texts.contains("100 points"))
    }

    /**
     * Recursive: a TextView yields its text, a ViewGroup its children's texts in child order, and
     * any other view nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
