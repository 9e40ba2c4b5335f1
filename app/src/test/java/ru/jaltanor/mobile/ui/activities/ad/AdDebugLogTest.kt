package ru.jaltanor.mobile.ui.activities.ad

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.fsAd.PlaceName

/**
 * The ad debug screen lists the ad layer's log of a place that loaded (the main screen's
 * bottom banner), filters it by text, and clears the ad layer's log.
 */
@RunWith(RobolectricTestRunner::class)
class AdDebugLogTest : ServerTest() {

    @Test
    fun debugScreenFiltersAndClearsTheAdLog() {
        val main = AppHost.mainScreen(1001)
        // the meetings screen loads the bottom banner into the main screen's container
        AppHost.await({ "bottom banner ${main.mLlBottomBannerContainer.childCount} views" }) { main.mLlBottomBannerContainer.childCount > 0 }
        // only the debug button of the main screen and the chat opens it, shown once this screen's own box is ticked
        val debug = Robolectric.buildActivity(AdDebugActivity::class.java).setup().get()
        val ad = debug.mAdManager.ad
        val name = PlaceName.BottomBanner.placeName

        val filter = debug.findViewById<EditText>(R.id.etFilter)
        val list = debug.findViewById<RecyclerView>(R.id.rvLog)
        filter.setText("")
        val all = list.adapter!!.itemCount
        assertEquals(ad.log.size, all)

        filter.setText(ad.getPlace(name).logName.uppercase())
        val placeRecords = list.adapter!!.itemCount
        assertTrue(placeRecords in 1..all)
        filter.setText("no such record")
        assertEquals(0, list.adapter!!.itemCount)

        AppHost.clicksOn()
        debug.findViewById<android.view.View>(R.id.btnClearAll).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ad.log.isEmpty())
    }
}
