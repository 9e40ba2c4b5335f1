/*
 * Robolectric tests of the Garrera facade over the SDK that GarreraAds.initialize sets up, run
 * against the in-process StubServer and its seeded units. setUp resets the SDK singleton, the
 * recorded request bodies and the last shadowed WebView, so each test starts fresh. Each test
 * loads a unit and waits by polling the main looper. It then drives the ad page through its
 * JavaScript bridge or the ad activity through its lifecycle, and compares the ordered listener
 * events collected in seen. AdNetworks controls whether the fallback network's loads fail, which
 * covers the waterfall.
 */
package me.garrera

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import dortanex.tech.core.AdPayload
import dortanex.tech.core.InitializationListener
import dortanex.tech.core.InterstitialListener
import dortanex.tech.core.RewardedListener
import dortanex.tech.garrera.Garrera
import me.garrera.ads.GarreraAds
import me.garrera.ads.common.AdException
import me.garrera.ads.dsp.presentation.activities.FullscreenAdActivity
import me.garrera.ads.dsp.presentation.activities.VideoAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import standin.AdNetworks
import stubserver.StubServer
import stubserver.handlers.GarreraAdHandler
import java.time.Duration

/**
 * The ad SDK's jobs from the calls the app makes (the Garrera facade, as the app's ad providers
 * use it, over the SDK that GarreraAds initializes), against the server stand-in's seed, its
 * garrera_ads section: interstitial-1 (HTML), rewarded-1 (video), interstitial-nofill (no ad; its
 * answer names the Yandex unit the mediation falls back to).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [GarreraAdsTest.LoadingWebView::class])
class GarreraAdsTest {

    /** The page loads (there is no web engine under Robolectric); the last one is kept. */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        /**
         * Records this WebView as last first, then reports a successful page load to its clients.
         * Last, it lets the base shadow keep the data that tests read through
         * lastLoadDataWithBaseURL.
         */
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            last = this
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }

        /**
         * This is static, so it outlives a single test. setUp sets it back to null.
         */
        companion object {
            var last: LoadingWebView? = null
        }
    }

    private lateinit var requests: GarreraAdHandler.Requests
    private lateinit var host: Activity
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() {
        StubServer.startInProcess()
        // Fetches the request log, creating it if absent, and clears it so that single() and index
        // reads count only this test's requests.
        requests = StubServer.shared().store().state(GarreraAdHandler.REQUESTS) { GarreraAdHandler.Requests() }
        requests.bodies.clear()
        LoadingWebView.last = null
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, false)
        // Robolectric keeps one process for every test: start the process-wide SDK afresh.
        Class.forName("me.garrera.ads.SdkCore").getDeclaredField("singleInstance").apply { isAccessible = true }.set(null, null)
        // The request body's publisherID is expected to equal this id in
        // interstitialLoadsShowsAndCloses.
        GarreraAds.initialize("publisher-1")
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Restores the fallback network to succeeding after tests that make it fail.
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /**
     * Polls for up to 15 seconds, alternating a 10 ms main-looper advance with a 10 ms sleep. The
     * failure message includes the events seen so far.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (seen: $seen)" }
            idle()
            Thread.sleep(10)
        }
    }

    /** What the page's script does: calls the SDK's bridge of the last page loaded. */
    private fun page(method: String) {
        // Fetches the object registered under GarreraSDK on the last loaded page and calls the
        // named no-argument method by reflection, bypassing its visibility.
        val bridge = LoadingWebView.last!!.getJavascriptInterface("GarreraSDK")
        bridge.javaClass.getDeclaredMethod(method).apply { isAccessible = true }.invoke(bridge)
    }

    /**
     * Both listeners log loads with the unit id and failures with the AdException code, which the
     * tests compare as plain strings.
     */
    private val interstitialListener = object : InterstitialListener {
        override fun onInterstitialLoaded(payload: AdPayload) { seen += "loaded ${payload.adUnitId}" }
        override fun onInterstitialLoadFail(payload: AdPayload, exception: AdException) { seen += "load failed ${exception.code}" }
        override fun onInterstitialShown(payload: AdPayload) { seen += "shown" }
        override fun onInterstitialShowFailed(payload: AdPayload, exception: AdException) { seen += "show failed" }
        override fun onInterstitialClosed(payload: AdPayload) { seen += "closed" }
    }

    private val rewardedListener = object : RewardedListener {
        override fun onRewardedLoaded(payload: AdPayload) { seen += "loaded ${payload.adUnitId}" }
        override fun onRewardedLoadFail(payload: AdPayload, exception: AdException) { seen += "load failed ${exception.code}" }
        override fun onRewardedShown(payload: AdPayload) { seen += "shown" }
        override fun onRewardedShowFailed(payload: AdPayload, exception: AdException) { seen += "show failed" }
        override fun onRewardedClosed(payload: AdPayload) { seen += "closed" }
        override fun onRewardedVideoStarted(payload: AdPayload) { seen += "started" }
        override fun onRewardedVideoCompleted(payload: AdPayload) { seen += "completed" }
        override fun onUserRewarded(payload: AdPayload) { seen += "rewarded" }
    }

    /**
     * Takes the next activity the host started, removing it from the shadow's queue.
     */
    private fun startedScreen(): Intent = shadowOf(host).nextStartedActivity

    /** The rewarded video "rewarded-1" loaded: its player page is up and has reported the load. */
    private fun loadRewarded() {
        Garrera.setRewardedListener(rewardedListener)
        Garrera.loadAd(host, Garrera.REWARDED, "rewarded-1")
        // Waits for both the bridge on the player page and a recorded ad request before reporting
        // the load, because reportLoad needs the bridge.
        waitFor("the player page") { LoadingWebView.last?.getJavascriptInterface("GarreraSDK") != null && requests.bodies.isNotEmpty() }
        page("reportLoad")
        // Idles once more, so any callback that reportLoad posts to the main looper runs before
        // the caller checks seen.
        idle()
    }

    @Test
    fun initializeTakesASourceIdAndRefusesAnEmptyOne() {
        val results = mutableListOf<String>()
        val listener = object : InitializationListener {
            override fun onInitializeSuccess() { results += "ok" }
            override fun onInitializeFailed(exception: AdException?) { results += "failed ${exception?.code}" }
        }
        // A non-empty id succeeds and an empty one fails with code 7. The failed call leaves the
        // SDK initialised for source-1 only.
        Garrera.initialize("source-1", listener)
        Garrera.initialize("", listener)
        assertEquals(listOf("ok", "failed 7"), results)
        assertTrue(Garrera.isInitialized())
        assertTrue(Garrera.isInitialized("source-1"))
        assertFalse(Garrera.isInitialized("source-2"))
    }

    @Test
    fun interstitialLoadsShowsAndCloses() {
        Garrera.setInterstitialListener(interstitialListener)
        Garrera.loadAd(host, Garrera.INTERSTITIAL, "interstitial-1")
        waitFor("load") { seen.isNotEmpty() }
        assertEquals(listOf("loaded interstitial-1"), seen)
        assertTrue(Garrera.isAdLoaded(Garrera.INTERSTITIAL, "interstitial-1"))
        assertEquals("publisher-1", requests.bodies.single()["publisherID"].asString)

        Garrera.showAd(host, Garrera.INTERSTITIAL, "interstitial-1")
        val intent = startedScreen()
        assertEquals(FullscreenAdActivity::class.java.name, intent.component!!.className)
        // Building the full-screen activity from the started intent is what produces the shown
        // event.
        val screen = Robolectric.buildActivity(FullscreenAdActivity::class.java, intent).setup().get()
        assertEquals(listOf("loaded interstitial-1", "shown"), seen)
        assertTrue("the ad's page is on the screen", screen.findViewById<WebView>(me.garrera.ads.dsp.R.id.webview) != null)

        // A back press closes the ad, and the unit is no longer reported as loaded.
        screen.onBackPressed()
        assertEquals(listOf("loaded interstitial-1", "shown", "closed"), seen)
        assertFalse(Garrera.isAdLoaded(Garrera.INTERSTITIAL, "interstitial-1"))
    }

    @Test
    fun aClickInTheAdsPageIsOpenedInTheBrowser() {
        Garrera.setInterstitialListener(interstitialListener)
        Garrera.loadAd(host, Garrera.INTERSTITIAL, "interstitial-1")
        waitFor("load") { seen.isNotEmpty() }
        val page = LoadingWebView.last!!
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("Test interstitial"))

        // the page's own link loads in the page: no click, no browser
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(WebView(host), "about:blank"))
        assertNull(shadowOf(host.application).nextStartedActivity)

        // An outside https link is handed to the application as an ACTION_VIEW intent carrying
        // that URL.
        page.webViewClient.shouldOverrideUrlLoading(WebView(host), "https://advertiser.example/landing")
        val browser = shadowOf(host.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://advertiser.example/landing", browser.dataString)
    }

    @Test
    fun rewardedVideoWatchedToTheEndRewardsTheUser() {
        loadRewarded()
        assertEquals(listOf("loaded rewarded-1"), seen)

        Garrera.showAd(host, Garrera.REWARDED, "rewarded-1")
        val intent = startedScreen()
        assertEquals(VideoAdActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(VideoAdActivity::class.java, intent).setup().get()
        // Completion reported by the page yields started, completed and rewarded in that order.
        // The back press then adds closed.
        page("reportComplete")
        idle()
        screen.onBackPressed()
        assertEquals(listOf("loaded rewarded-1", "shown", "started", "completed", "rewarded", "closed"), seen)
    }

    @Test
    fun aRewardedVideoCoveredByADialogPlaysOnWhenUncovered() {
        loadRewarded()

        Garrera.showAd(host, Garrera.REWARDED, "rewarded-1")
        val screen = Robolectric.buildActivity(VideoAdActivity::class.java, startedScreen()).setup()
        val player = LoadingWebView.last!!
        // a dialog covers the ad: the screen pauses, not stops, and then comes back to the front
        screen.pause()
        // Pausing the screen sends the player a javascript: URL that calls pause, and resuming
        // sends one that calls resume.
        assertEquals("javascript:adsManager.pause();", player.lastLoadedUrl)
        screen.resume()
        assertEquals("javascript:adsManager.resume();", player.lastLoadedUrl)
        screen.get().onBackPressed()
    }

    @Test
    fun theWaterfallFallsToYandexWhenTheDspHasNoAd() {
        Garrera.setInterstitialListener(interstitialListener)
        Garrera.loadAd(host, Garrera.INTERSTITIAL, "interstitial-nofill")
        waitFor("load") { seen.isNotEmpty() }
        // With no DSP ad, the load still succeeds through the fallback network, and the event
        // names the requested unit.
        assertEquals(listOf("loaded interstitial-nofill"), seen)
        Garrera.showAd(host, Garrera.INTERSTITIAL, "interstitial-nofill")
        // The show does not finish within the call, so the test polls until closed appears.
        waitFor("close") { "closed" in seen }
        assertEquals(listOf("loaded interstitial-nofill", "shown", "closed"), seen)

        seen.clear()
        // With the last network in the waterfall set to fail, the load fails with code 4.
        AdNetworks.setLoadsFail(AdNetworks.YANDEX, true)
        Garrera.loadAd(host, Garrera.INTERSTITIAL, "interstitial-nofill")
        waitFor("load") { seen.isNotEmpty() }
        assertEquals("the last network failing fails the load", listOf("load failed 4"), seen)
    }

    @Test
    fun aUnitOfAnotherAdTypeFailsTheLoad() {
        Garrera.setRewardedListener(rewardedListener)
        // Requesting a rewarded ad for an interstitial unit fails with code 6 and leaves nothing
        // loaded.
        Garrera.loadAd(host, Garrera.REWARDED, "interstitial-1")
        waitFor("load") { seen.isNotEmpty() }
        assertEquals("no network has a rewarded ad for it", listOf("load failed 6"), seen)
        assertFalse(Garrera.isAdLoaded(Garrera.REWARDED, "interstitial-1"))
    }

    @Test
    fun userConsentIsKeptAndSentWithTheAdRequest() {
        Garrera.setUserConsent(true)
        assertTrue(Garrera.hasUserConsent())
        Garrera.setInterstitialListener(interstitialListener)
        Garrera.loadAd(host, Garrera.INTERSTITIAL, "interstitial-1")
        waitFor("load") { seen.isNotEmpty() }
        // The consent flag set before the load travels in the request body.
        assertTrue(requests.bodies.single()["consent"].asBoolean)

        Garrera.setUserConsent(false)
        assertFalse(Garrera.hasUserConsent())
        // Destroying the loaded ad first lets a second load run. That load is expected to add a
        // second event and a second request body, this time with consent false.
        Garrera.destroyAd(Garrera.INTERSTITIAL, "interstitial-1")
        Garrera.loadAd(host, Garrera.INTERSTITIAL, "interstitial-1")
        waitFor("second load") { seen.size == 2 }
        assertFalse(requests.bodies[1]["consent"].asBoolean)
    }
}
