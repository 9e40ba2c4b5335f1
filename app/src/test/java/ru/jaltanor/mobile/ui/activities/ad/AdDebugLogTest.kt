package ru.jaltanor.mobile.ui.activities.ad

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import stubserver.StubServer

/**
 * J80: the ad debug screen lists the ad layer's log of a place that loaded, filters it by text,
 * and clears the ad layer's log.
 */
@RunWith(RobolectricTestRunner::class)
class AdDebugLogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun tearDown() {
        StubServer.shared().store().reset()
    }

    @Test
    fun debugScreenFiltersAndClearsTheAdLog() {
        val debug = Robolectric.buildActivity(AdDebugActivity::class.java).setup().get()
        val ad = debug.mAdManager.ad
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val name = PlaceName.BottomBanner.placeName
        ad.load(host, name, 67952, FsAdPlace.BannerSize.HEIGHT_50, "banner", null)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ad.getPlaceStatus(name) == FsAdPlace.PlaceStatus.LOADED) break
            Thread.sleep(20)
        }
        assertEquals(FsAdPlace.PlaceStatus.LOADED, ad.getPlaceStatus(name))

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
