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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R

/** J49: the purchase history lists the user's payments under a date header, with the balance it was opened with. */
@RunWith(RobolectricTestRunner::class)
class StoreHistoryActivityTest : ServerTest() {

    @After
    fun reset() {
        GroupF.reset()
    }

    @Test
    fun historyListsThePayments() {
        AppHost.launch(1001)
        val activity = Robolectric.buildActivity(
            StoreHistoryActivity::class.java, StoreHistoryActivity.newIntent(RuntimeEnvironment.getApplication(), "40 FM")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.historyList)
        assertTrue(AppHost.settleUntil(5000) { (list.adapter?.itemCount ?: 0) > 0 })

        assertEquals("40 FM", activity.findViewById<TextView>(R.id.myBalanceValue).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyEmpty).visibility)
        assertEquals(2, list.adapter!!.itemCount) // the date header and the payment
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertTrue(texts.toString(), texts.contains("100 points"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
