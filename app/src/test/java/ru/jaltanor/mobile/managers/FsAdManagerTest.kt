package ru.jaltanor.mobile.managers

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile._new.core.network.ServerStorage
import ru.jaltanor.mobile.fsAd.AdvDefaults
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.utils.SharedPrefs
import standin.AdNetworks
import stubserver.StubServer

/**
 * An ad place as the screens load it: FsAdManager fetches the place's queue from the mediator's
 * rotation call (stubs/server), the first network that fills loads, and the banner is presented
 * into the screen's container. A network that fails hands over to the next unit; a rotation call
 * that fails falls back to the bundled defaults.
 */
@RunWith(RobolectricTestRunner::class)
class FsAdManagerTest {

    private lateinit var activity: Activity
    private lateinit var manager: FsAdManager

    @Before
    fun setUp() {
        StubServer.startInProcess()
        SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null)
        val app = RuntimeEnvironment.getApplication()
        manager = FsAdManager(app, FsAdManagerStat(), AdvDefaults(app))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, false)
        StubServer.shared().store().reset()
    }

    private fun loadBanner(name: String, placeId: Int): FrameLayout {
        manager.ad.load(activity, name, placeId, FsAdPlace.BannerSize.HEIGHT_50, "banner", null)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (manager.ad.getPlaceStatus(name) == FsAdPlace.PlaceStatus.LOADED) break
            Thread.sleep(20)
        }
        assertEquals(FsAdPlace.PlaceStatus.LOADED, manager.ad.getPlaceStatus(name))
        val container = FrameLayout(activity)
        activity.setContentView(container)
        manager.ad.present(name, container, Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        return container
    }

    @Test
    fun bottomBannerLoadsFromTheRotationQueueAndShows() {
        val container = loadBanner(PlaceName.BottomBanner.placeName, 67952)
        assertTrue(container.getChildAt(0) is BannerAdView)
        assertEquals("yandex-bottom", manager.ad.getPlace(PlaceName.BottomBanner.placeName).currentUnit.blockId)
    }

    @Test
    fun failedNetworkHandsOverToTheNextUnit() {
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, true)
        val container = loadBanner(PlaceName.BottomBanner.placeName, 67952)
        assertTrue(container.getChildAt(0) is MaxAdView)
    }

    @Test
    fun failedRotationFallsBackToTheBundledQueue() {
        // the server has no queue for this placement
        loadBanner(PlaceName.BottomBanner.placeName, 4242)
        assertEquals("default-bottom-banner", manager.ad.getPlace(PlaceName.BottomBanner.placeName).currentUnit.blockId)
    }
}
