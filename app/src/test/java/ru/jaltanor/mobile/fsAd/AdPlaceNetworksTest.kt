package ru.jaltanor.mobile.fsAd

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest
import ru.melrivio.ads.banner.view.BannerAdView

/**
 * The network a place's unit names is the one the place loads: a "Bazar" unit (76) loads a
 * banner of the ru.melrivio SDK from its exchange; a MoPub unit (24, deprecated) fails the place
 * without trying the units after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdPlaceNetworksTest.LoadingWebView::class])
class AdPlaceNetworksTest : ServerTest() {

    /** The page of a web banner loads (there is no web engine under Robolectric). */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    private val ad = Fotostrana.getAppComponent().adManager.ad
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun load(placeId: Int): FsAdPlace.PlaceStatus {
        val name = PlaceName.BottomBanner.placeName
        ad.load(activity, name, placeId, FsAdPlace.BannerSize.HEIGHT_50, "banner", null)
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = ad.getPlaceStatus(name)
            if (status == FsAdPlace.PlaceStatus.LOADED || status == FsAdPlace.PlaceStatus.FAILED) break
            Thread.sleep(20)
        }
        return ad.getPlaceStatus(name)
    }

    @Test
    fun bazarUnitLoadsTheMelrivioBanner() {
        val status = load(4076)
        assertEquals(ad.log.joinToString("\n") { "${it.label} ${it.title} ${it.description}" }, FsAdPlace.PlaceStatus.LOADED, status)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        ad.present(PlaceName.BottomBanner.placeName, container, Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.getChildAt(0) is BannerAdView)
    }

    @Test
    fun deprecatedMoPubUnitFailsThePlace() {
        assertEquals(FsAdPlace.PlaceStatus.FAILED, load(4024))
        // the Yandex unit after it was never started
        assertNull(ad.getPlace(PlaceName.BottomBanner.placeName).currentUnit)
    }
}
