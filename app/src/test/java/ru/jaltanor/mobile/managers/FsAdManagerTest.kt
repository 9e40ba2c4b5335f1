package ru.jaltanor.mobile.managers

import com.applovin.mediation.ads.MaxAdView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import standin.AdNetworks
import stubserver.StubServer

/**
 * The main screen's bottom banner as the app's FsAdManager loads it: the place's queue comes from
 * the mediator's rotation call (stubs/server), the first network that fills loads, and the banner
 * shows in the screen's container. A network that fails hands over to the next unit; a rotation
 * call that fails falls back to the bundled defaults.
 */
@RunWith(RobolectricTestRunner::class)
class FsAdManagerTest : ServerTest() {

    @After
    fun tearDown() {
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, false)
    }

    private val manager get() = Fotostrana.getAppComponent().adManager

    /** The main screen with its bottom banner shown; returns the banner's view. */
    private fun bottomBanner(): Any {
        val main = AppHost.mainScreen(1001)
        val container = main.mLlBottomBannerContainer
        AppHost.await({ manager.ad.getPlaceStatus(MainActivity3.BOTTOM_BANNER) }) { container.childCount > 0 }
        return container.getChildAt(0)
    }

    @Test
    fun bottomBannerLoadsFromTheRotationQueueAndShows() {
        assertTrue(bottomBanner() is BannerAdView)
        assertEquals("yandex-bottom", manager.ad.getPlace(MainActivity3.BOTTOM_BANNER).currentUnit.blockId)
    }

    @Test
    fun failedNetworkHandsOverToTheNextUnit() {
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, true)
        assertTrue(bottomBanner() is MaxAdView)
    }

    @Test
    fun failedRotationFallsBackToTheBundledQueue() {
        // the config names a placement the mediator has no queue for
        StubServer.shared().store().section("config").asJsonObject.addProperty("advert_place_id_bottom", 4242)
        bottomBanner()
        assertEquals("default-bottom-banner", manager.ad.getPlace(MainActivity3.BOTTOM_BANNER).currentUnit.blockId)
    }
}
