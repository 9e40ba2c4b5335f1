package ru.jaltanor.mobile.ui.activities.debug

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.adslocal.FsLocalAdsManagerV2
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvPlaceReplaceFragment
import stubserver.StubServer

/**
 * J80: a place replaced on the ad debug screen loads the unit given there instead of the
 * mediator's queue.
 */
@RunWith(RobolectricTestRunner::class)
class DebugAdvPlaceReplaceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun tearDown() {
        FsLocalAdsManagerV2.clearPlaces()
        StubServer.shared().store().reset()
    }

    @Test
    fun replacedPlaceLoadsTheDebugUnit() {
        AppHost.clicksOn()
        val debug = Robolectric.buildActivity(DebugAdvActivity::class.java).setup().get()
        debug.findViewById<View>(R.id.tabPlaceReplace).findViewById<View>(R.id.llTabItem).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        debug.supportFragmentManager.executePendingTransactions()
        val screen = (debug.supportFragmentManager.findFragmentById(R.id.content) as DebugAdvPlaceReplaceFragment).requireView()

        screen.findViewById<View>(R.id.btnAdd).performClick()
        val places = screen.findViewById<ViewGroup>(R.id.llPlaces)
        val row = places.getChildAt(places.childCount - 1)
        row.findViewById<EditText>(R.id.etPlaceId).setText("67952")
        row.findViewById<EditText>(R.id.etBlockId).setText("debug-bottom")
        row.findViewById<Spinner>(R.id.spinType).setSelection(3) // banner
        screen.findViewById<View>(R.id.btnSave).performClick()

        val ad = Fotostrana.getAppComponent().adManager.ad
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val name = PlaceName.BottomBanner.placeName
        ad.load(host, name, 67952, FsAdPlace.BannerSize.HEIGHT_50, "banner", null)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ad.getPlaceStatus(name) == FsAdPlace.PlaceStatus.LOADED) break
            Thread.sleep(20)
        }
        assertEquals(FsAdPlace.PlaceStatus.LOADED, ad.getPlaceStatus(name))
        assertEquals("debug-bottom", ad.getPlace(name).currentUnit.blockId)
    }
}
