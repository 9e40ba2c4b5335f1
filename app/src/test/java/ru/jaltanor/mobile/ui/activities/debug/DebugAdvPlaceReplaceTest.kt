package ru.jaltanor.mobile.ui.activities.debug

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.adslocal.FsLocalAdsManagerV2
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvPlaceReplaceFragment

/**
 * A place replaced on the ad debug screen (here the bottom banner's) loads the unit given
 * there instead of the mediator's queue when the main screen loads it.
 */
@RunWith(RobolectricTestRunner::class)
class DebugAdvPlaceReplaceTest : ServerTest() {

    @After
    fun tearDown() {
        FsLocalAdsManagerV2.clearPlaces()
    }

    /** The ad debug screen's place replace tab. */
    private fun openPlaces(): Pair<ActivityController<DebugAdvActivity>, View> {
        AppHost.clicksOn()
        // only the debug entries open it (the chat's debug button once the ad debug screen's box is ticked, a dev build's shake, the site's admin command)
        val debug = Robolectric.buildActivity(DebugAdvActivity::class.java).setup()
        debug.get().findViewById<View>(R.id.tabPlaceReplace).findViewById<View>(R.id.llTabItem).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        debug.get().supportFragmentManager.executePendingTransactions()
        return debug to (debug.get().supportFragmentManager.findFragmentById(R.id.content) as DebugAdvPlaceReplaceFragment).requireView()
    }

    @Test
    fun replacedPlaceLoadsTheDebugUnit() {
        val (debug, screen) = openPlaces()

        screen.findViewById<View>(R.id.btnAdd).performClick()
        val places = screen.findViewById<ViewGroup>(R.id.llPlaces)
        val row = places.getChildAt(places.childCount - 1)
        row.findViewById<EditText>(R.id.etPlaceId).setText("67952")
        row.findViewById<EditText>(R.id.etBlockId).setText("debug-bottom")
        row.findViewById<Spinner>(R.id.spinType).setSelection(3) // banner
        screen.findViewById<View>(R.id.btnSave).performClick()

        AppHost.close(debug)

        val main = AppHost.mainScreen(1001)
        // the meetings screen loads the bottom banner into the main screen's container
        AppHost.await({ "bottom banner ${main.mLlBottomBannerContainer.childCount} views" }) { main.mLlBottomBannerContainer.childCount > 0 }
        val ad = Fotostrana.getAppComponent().adManager.ad
        val name = PlaceName.BottomBanner.placeName
        assertEquals("debug-bottom", ad.getPlace(name).currentUnit.blockId)
    }

    /** A place id typed with a letter: the field takes its digits, and Save keeps every row. */
    @Test
    fun saveWithALetterInThePlaceIdKeepsTheRows() {
        val (debug, screen) = openPlaces()
        val places = screen.findViewById<ViewGroup>(R.id.llPlaces)
        for (id in listOf("67952", "12a")) {
            screen.findViewById<View>(R.id.btnAdd).performClick()
            val row = places.getChildAt(places.childCount - 1)
            // typed: the keyboard's text goes into the field's text through its filters
            row.findViewById<EditText>(R.id.etPlaceId).text.append(id)
            row.findViewById<EditText>(R.id.etBlockId).setText("debug-$id")
        }
        screen.findViewById<View>(R.id.btnSave).performClick()

        assertEquals(listOf(67952, 12), FsLocalAdsManagerV2.getPlaces().map { it.placeId })
        AppHost.close(debug)
    }
}
