/*
 * Robolectric tests of InterstitialAd loaded against the in-process StubServer. They use the
 * WebView shadow from GarreraAdsTest, so the page load reports success. Each test loads one unit
 * by its cabinet name and asserts the exact list of listener events: a load, an ad-type mismatch
 * message, or the server's own error text.
 */
package dortanex.tech.dsp

import android.app.Activity
import android.app.Application
import android.os.Looper
import dortanex.tech.dsp.presentation.ads.BaseAd
import dortanex.tech.dsp.presentation.ads.InterstitialAd
import dortanex.tech.dsp.unfiled.AdConfig
import dortanex.tech.dsp.unfiled.RequestInfo
import me.garrera.GarreraAdsTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.handlers.GarreraAdHandler
import java.time.Duration

/**
 * The DSP's web-view interstitial, through its own load chain (layout, id, location, request),
 * against the server stand-in (stubs/server): its units are the seed's garrera_ads units, named
 * by the ad config's cabinet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [GarreraAdsTest.LoadingWebView::class])
class DspInterstitialAdTest {
    /**
     * Filled from the listener callbacks. waitForResult stops at the first entry.
     */
    private val seen = mutableListOf<String>()
    private lateinit var host: Activity
    private lateinit var ad: InterstitialAd

    /**
     * Runs the whole chain once per test: start the server, build a host activity, attach the
     * recording listener before loadAd so no event is missed, then block until an event arrives.
     */
    private fun load(cabinet: String) {
        StubServer.startInProcess()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad = InterstitialAd(AdConfig(cabinet, "", false, "en"), host)
        ad.setListener(object : BaseAd.Listener {
            override fun onAdLoaded() { seen += "loaded" }
            override fun onAdLoadFailed(throwable: Throwable, requestInfo: RequestInfo?) { seen += "failed ${throwable.message}" }
            override fun onAdShown() { seen += "shown" }
            override fun onAdShowFailed(exception: Exception) { seen += "show failed" }
            override fun onAdClicked() { seen += "clicked" }
            override fun onAdClosed() { seen += "closed" }
        })
        ad.loadAd(host)
        waitForResult()
    }

    @After
    fun tearDown() {
        // Resetting the store drops the recorded requests, so the next test's request list starts
        // empty.
        ad.destroyAd()
        StubServer.shared().store().reset()
    }

    private fun waitForResult() {
        // Polls for up to 15 seconds, advancing the main looper 10 ms and sleeping 10 ms in turn,
        // so callbacks posted from background threads get delivered.
        val end = System.currentTimeMillis() + 15_000
        while (seen.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsTheServedMarkupIntoAWebView() {
        load("interstitial-1")

        assertEquals(listOf("loaded"), seen)
        val requests = StubServer.shared().store().state(GarreraAdHandler.REQUESTS) { GarreraAdHandler.Requests() }
        // The load must have reached the server with type 1 in its last request body, and the
        // markup it served must have gone into the shadowed WebView.
        assertEquals(1, requests.bodies.last().get("type").asInt)
        assertEquals(true, GarreraAdsTest.LoadingWebView.last!!.lastLoadDataWithBaseURL.data.contains("Test interstitial"))
    }

    @Test
    fun failsWhenTheUnitServesAnotherAdType() {
        load("rewarded-1")

        assertEquals(listOf("failed Incorrect unitID! UnitID is setup for different ad type."), seen)
    }

    @Test
    fun failsWithTheServersError() {
        load("interstitial-nofill")

        assertEquals(listOf("failed no fill"), seen)
    }
}
