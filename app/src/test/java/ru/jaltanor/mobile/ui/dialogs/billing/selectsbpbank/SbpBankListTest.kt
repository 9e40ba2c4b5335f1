/*
 * Builds a RecyclerView by hand in a plain activity and feeds a FingerprintAdapter, holding the
 * bank list fingerprint, two banks. It then lays the list out and checks both the second row's
 * name and that tapping that row passes that bank to the selection callback.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter

@RunWith(RobolectricTestRunner::class)
class SbpBankListTest {

    @Test
    fun banksShowByTheirFingerprintAndATapSelectsTheBank() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var selected: SbpBank? = null
        val adapter = FingerprintAdapter(SelectSbpBankFingerprint { selected = it })
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        val first = SbpBank("First bank", "bank.first", ColorDrawable(), "bank100000000001://pay")
        val second = SbpBank("Second bank", "bank.second", ColorDrawable(), "bank100000000002://pay")

        adapter.submitList(listOf(first, second))
        // Idling the main looper lets anything submitList posted run, so both items are in the
        // adapter before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out by hand makes the recycler bind rows without waiting for a
        // frame; 2000 px of height fits both rows, so childCount is 2.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)

        assertEquals(2, recycler.childCount)
        assertEquals("Second bank", recycler.getChildAt(1).findViewById<TextView>(R.id.text).text.toString())
        recycler.getChildAt(1).performClick()
        assertEquals(second, selected)
    }
}
