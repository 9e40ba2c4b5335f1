/*
 * Drives the ad SDK through its public API under Robolectric, with the stub server's ad exchange
 * behind it. Before each test, setUp starts the server in process, clears the hits and requests it
 * recorded, resets the SDK's process-wide state through reflection and waits for init. Each test
 * then loads one placement through a loader or a view. It waits with waitFor, which pumps the main
 * looper while IO threads and the server do their work. Finally it checks the views that were
 * filled, the listener calls in order, and the tracking hits the server recorded for each
 * creative. The WebView shadow reports finished page loads, and the AudioTrack shadow, used only
 * by the instream playback test, paces playback by the clock.
 */
package ru.melrivio

import android.app.Activity
import android.app.Application
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import ru.melrivio.ads.Ads
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.AdActivity
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.instream.InstreamAd
import ru.melrivio.ads.instream.InstreamAdLoadListener
import ru.melrivio.ads.instream.InstreamAdLoader
import ru.melrivio.ads.instream.InstreamAdPlaybackListener
import ru.melrivio.ads.instream.VideoAd
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdEventListener
import ru.melrivio.ads.interstitial.InterstitialAdLoadListener
import ru.melrivio.ads.interstitial.InterstitialLoader
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.nativeads.NativeAdEventListener
import ru.melrivio.ads.nativeads.NativeAdLoader
import ru.melrivio.ads.nativeads.NativeAdsLoadListener
import ru.melrivio.ads.nativeads.view.MediaAdView
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.ads.rewarded.Reward
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener
import ru.melrivio.ads.rewarded.RewardedLoadListener
import ru.melrivio.ads.rewarded.RewardedLoader
import stubserver.StubServer
import stubserver.handlers.MelrivioAdHandler

/**
 * The ad SDK's jobs from its public API, against the ad exchange of the server stand-in.
 * Placements (the server seed's melrivio_ads section): 101 interstitial, 102 rewarded, 103 banner,
 * 104 native, 105 instream video, 106 no fill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [MelrivioAdsTest.LoadingWebView::class])
class MelrivioAdsTest {

    /** The page of a web banner loads (there is no web engine under Robolectric). */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        /**
         * Fires the successful page-load callbacks, then records the data through super;
         * bannerViewShowsTheWebBanner reads that data back through lastLoadDataWithBaseURL.
         */
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    /**
     * The audio track plays at the clock's pace from its start on, never past what was written, as
     * a device's does: Robolectric's counts each frame as played once written, started or not, so
     * the player ran through a whole track while it buffered, before it told it was ready.
     */
    @Implements(AudioTrack::class)
    class PlayingAudioTrack : ShadowAudioTrack() {
        /**
         * The real track behind this shadow, read only for its sample rate.
         */
        @RealObject
        private lateinit var track: AudioTrack
        /**
         * Frames counted as played up to the last pause or flush.
         */
        private var playedFrames = 0L
        /**
         * Uptime in ms when playing began, or -1 while the track is not playing.
         */
        private var playingSince = -1L

        /**
         * Frames frozen at the last stop, plus the time since start multiplied by the sample rate.
         * For example, at 44,100 Hz and 200 ms since start, this adds 8,820 frames.
         */
        private fun played() =
            playedFrames + if (playingSince < 0) 0 else (SystemClock.uptimeMillis() - playingSince) * track.sampleRate / 1000

        @Implementation
        protected fun native_start() {
            // Only the first start sets the time, so a repeated start while playing does not reset
            // the clock.
            if (playingSince < 0) playingSince = SystemClock.uptimeMillis()
        }

        @Implementation
        protected fun native_pause() {
            // Freezes the count at the smaller of the written frames and the clock's frames, then
            // marks the track as not playing.
            playedFrames = super.getPlaybackHeadPosition().toLong().coerceAtMost(played())
            playingSince = -1
        }

        @Implementation
        override fun flush() {
            // Written frames are dropped, so the count starts again from zero; if the track is
            // playing, the clock restarts now so that time before the flush is not counted.
            super.flush()
            playedFrames = 0
            if (playingSince >= 0) playingSince = SystemClock.uptimeMillis()
        }

        /**
         * The head position is the smaller of the frames the base shadow counts as written and
         * played(). It therefore never runs ahead of the written data or of the clock.
         */
        @Implementation
        override fun getPlaybackHeadPosition() = super.getPlaybackHeadPosition().toLong().coerceAtMost(played()).toInt()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The server's shared record of tracking hits and exchange requests, fetched again in every
     * setUp.
     */
    private lateinit var events: MelrivioAdHandler.Events
    /**
     * Set by the init callback; setUp waits on it.
     */
    private var initialized = false

    @Before
    fun setUp() {
        // Starts the stub server in this process.
        StubServer.startInProcess()
        events = StubServer.shared().store().state(MelrivioAdHandler.EVENTS) { MelrivioAdHandler.Events() }
        // Clearing both lists keeps earlier tests' traffic out. hits() matches on creative id
        // only, and the interstitial test expects exactly one request.
        events.hits.clear()
        events.requests.clear()
        // Robolectric keeps one process for every test: start the process-wide SDK afresh.
        listOf("initialized" to false, "sdk" to null).forEach { (name, value) ->
            Ads2::class.java.getDeclaredField(name).apply { isAccessible = true }.set(Ads2, value)
        }
        // Runs after the reflective reset, so init actually starts the SDK again; its callback
        // flips initialized.
        Ads.init(app) { initialized = true }
        waitFor("init") { initialized }
    }

    /**
     * Advances the main looper's clock by millis and runs the tasks that become due; with 0 it
     * runs only what is due now.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds (work on the IO threads and the server finishes). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is 60 s of real time. Each round runs the main looper's due tasks, then
        // sleeps 10 ms so that background threads and the server make progress. On timeout the
        // check fails with the given description.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Hits are strings that begin with the creative id and a space. The space keeps, for example,
     * 5001 from matching 50010. The list is filtered under its lock because server threads add to
     * it.
     */
    private fun hits(creative: Int) = synchronized(events.hits) { events.hits.filter { it.startsWith("$creative ") } }

    /**
     * The timeout message includes the creative's hits seen so far.
     */
    private fun waitForHit(creative: Int, event: String) =
        waitFor("$creative $event in ${hits(creative)}") { hits(creative).any { it.startsWith("$creative $event") } }

    @Test
    fun initCompletesOnce() {
        assertTrue(initialized)
        // A second init must not call its callback within 100 ms of looper time.
        var again = false
        Ads.init(app) { again = true }
        idle(100)
        assertFalse("a second init does nothing", again)
    }

    @Test
    fun interstitialLoadsShowsAndReportsToTheServer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: InterstitialAd? = null
        // Load failure throws an AssertionError, so the test fails with the SDK's error message;
        // the request also carries an age of 30.
        InterstitialLoader(object : InterstitialAdLoadListener {
            override fun onAdLoaded(ad: InterstitialAd) { loaded = ad }
            override fun onAdFailedToLoad(error: AdError) = throw AssertionError(error.message)
        }).load(AdRequest.Builder(101).setAge(30).build(), host)
        waitFor("interstitial") { loaded != null }
        // Since setUp, exactly one request has reached the exchange, and its first placement is
        // 101.
        assertEquals(101, events.requests.single().getAsJsonArray("placements")[0].asJsonObject["placement_id"].asInt)

        val seen = mutableListOf<String>()
        loaded!!.setAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() { seen += "shown" }
            override fun onAdFailed(adError: AdError) { seen += "failed" }
            override fun onAdClicked() { seen += "clicked" }
            override fun onAdDismissed() { seen += "dismissed" }
            override fun onAdImpression(impressionData: ImpressionData?) { seen += "impression" }
        })
        loaded!!.show(host)
        // Robolectric only records the intent of the screen that show started. The test therefore
        // builds AdActivity from that intent itself to get the rendered ad.
        val adScreen = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = adScreen.get()
        assertEquals("Green tea", activity.findViewById<TextView>(R.id.interstitialTitle).text.toString())
        assertEquals("Order", activity.findViewById<TextView>(R.id.actionButton).text.toString())
        assertNotNull((activity.findViewById<ImageView>(R.id.interstitialImage)).drawable)

        // 1.1 s of looper time passes before the click. The impression, click and load hits may
        // reach the server in any order, so each one is waited for separately.
        idle(1_100)
        activity.findViewById<View>(R.id.actionButton).performClick()
        waitForHit(5001, "impression")
        waitForHit(5001, "click")
        waitForHit(5001, "load")

        // After 3 more seconds the close button must be visible. A click on it finishes the
        // screen, and the lifecycle is then driven to destroy before the listener calls are
        // compared.
        idle(3_000)
        val close = activity.findViewById<View>(R.id.closeBtn)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(activity.isFinishing)
        adScreen.pause().stop().destroy()
        // The listener calls must come in exactly this order, with nothing failed.
        assertEquals(listOf("shown", "impression", "clicked", "dismissed"), seen)
    }

    @Test
    fun rewardedAdGrantsItsRewardAfterTheCountdown() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: RewardedAd? = null
        RewardedLoader(object : RewardedLoadListener {
            override fun onAdLoaded(ad: RewardedAd) { loaded = ad }
            override fun onAdFailedToLoad(error: AdError) = throw AssertionError(error.message)
        }).load(AdRequest.Builder(102).build(), host)
        waitFor("rewarded") { loaded != null }

        val rewards = mutableListOf<Reward>()
        var dismissed = false
        loaded!!.setAdEventListener(object : RewardedAdEventListener {
            override fun onAdImpression(impressionData: ImpressionData?) = Unit
            override fun onAdClicked() = Unit
            override fun onAdShown() = Unit
            override fun onAdFailed(adError: AdError) = Unit
            override fun onAdDismissed() { dismissed = true }
            override fun onReward(reward: Reward) { rewards += reward }
        })
        loaded!!.show(host)
        val adScreen = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals("City bike", adScreen.get().findViewById<TextView>(R.id.rewardedTitle).text.toString())
        // After 10 s of looper time there is still no reward; after 5 s more (15 s in all) there
        // is exactly one, of type default.
        idle(10_000)
        assertTrue("no reward before the countdown ends", rewards.isEmpty())
        idle(5_000)
        assertEquals("default", rewards.single().type)
        waitForHit(5002, "impression")
        // The screen is only destroyed, never closed by a click, before dismissed is checked.
        adScreen.pause().stop().destroy()
        assertTrue(dismissed)
    }

    @Test
    fun bannerViewShowsTheWebBanner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Requests a 320x50 banner; the view is set as the content so it is attached when loading.
        val bannerView = BannerAdView(activity).apply { setSize(320, 50) }
        activity.setContentView(bannerView)
        var loaded = false
        bannerView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() { loaded = true }
            override fun onAdFailed(adError: AdError?) = throw AssertionError(adError?.message)
            override fun onAdClicked() = Unit
            override fun onLeftApplication() = Unit
            override fun onReturnedToApplication() = Unit
            override fun onImpression(impressionData: ImpressionData?) = Unit
        })
        bannerView.loadAd(AdRequest.Builder(103).build())
        waitFor("banner") { loaded }
        // The banner's first child is a FrameLayout holding the WebView; the data the shadow
        // recorded must contain the creative's text.
        val webView = (bannerView.getChildAt(0) as FrameLayout).getChildAt(0) as WebView
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Coffee beans"))
    }

    @Test
    fun bannerLargerThanItsViewAndInstreamWithoutItsViewAreRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bannerView = BannerAdView(activity).apply { setSize(320, 50) }
        // Measured at exactly 100x20, smaller than the banner's 320x50, so the load ends in NoAds
        // and no child view is added.
        bannerView.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY)
        )
        var bannerFailure: AdError? = null
        bannerView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() = throw AssertionError("a 320x50 banner in a 100x20 view")
            override fun onAdFailed(adError: AdError?) { bannerFailure = adError }
            override fun onAdClicked() = Unit
            override fun onLeftApplication() = Unit
            override fun onReturnedToApplication() = Unit
            override fun onImpression(impressionData: ImpressionData?) = Unit
        })
        bannerView.loadAd(AdRequest.Builder(103).build())
        waitFor("banner refusal") { bannerFailure != null }
        assertTrue(bannerFailure is AdError.NoAds)
        assertEquals(0, bannerView.childCount)

        // The same test starts an instream ad without attachPlayerView; onStarted throws if it is
        // ever called.
        var instream: InstreamAd? = null
        InstreamAdLoader(object : InstreamAdLoadListener {
            override fun onAdLoaded(ad: InstreamAd) { instream = ad }
            override fun onAdFailedToLoad(error: AdError) = throw AssertionError(error.message)
        }).load(AdRequest.Builder(105).build())
        waitFor("instream") { instream != null }
        val failures = mutableListOf<String?>()
        instream!!.setInstreamAdPlaybackListener(object : InstreamAdPlaybackListener {
            override fun onComplete() = Unit
            override fun onFailed(adException: AdException) { failures += adException.message }
            override fun onStarted() = throw AssertionError("started without a player view")
            override fun onVideoAdPaused(video: VideoAd) = Unit
            override fun onVideoAdResumed(video: VideoAd) = Unit
            override fun onVideoAdCompleted(video: VideoAd) = Unit
            override fun onVideoAdStarted(video: VideoAd) = Unit
            override fun onVideoAdError(video: VideoAd, error: String) = Unit
            override fun onVideoAdImpression(video: VideoAd) = Unit
            override fun onVideoAdClicked(video: VideoAd) = Unit
        })
        instream!!.start()
        // Checked straight after start, with no looper idle in between.
        assertEquals(listOf("Player view isn't attached"), failures)
    }

    @Test
    fun nativeAdIsBoundIntoItsView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: List<NativeAd>? = null
        NativeAdLoader(object : NativeAdsLoadListener {
            override fun onAdsLoaded(ads: List<NativeAd>) { loaded = ads }
            override fun onAdsFailed(adError: AdError) = throw AssertionError(adError.message)
        }).load(AdRequest.Builder(104).build())
        waitFor("native") { loaded != null }
        val ad = loaded!!.single()
        assertEquals("New books", ad.assets.title)

        val view = NativeAdView(activity)
        // Child views carrying the ids the SDK binds into: five text views, the info and icon
        // images, and the media view.
        listOf(R.id.adTitle, R.id.adDomain, R.id.adAge, R.id.adBadge, R.id.adActionBtn).forEach { id ->
            view.addView(TextView(activity).apply { this.id = id })
        }
        view.addView(ImageView(activity).apply { id = R.id.adInfo })
        view.addView(ImageView(activity).apply { id = R.id.adIcon })
        view.addView(MediaAdView(activity).apply { id = R.id.adMedia })
        // Set as content so the view is attached before binding.
        activity.setContentView(view)
        val seen = mutableListOf<String>()
        ad.setEventListener(object : NativeAdEventListener {
            override fun onAdLoaded() { seen += "loaded" }
            override fun onAdFailed(adException: AdException) { seen += "failed" }
            override fun onAdClicked() { seen += "clicked" }
            override fun onImpression(impressionData: ImpressionData?) = Unit
            override fun onCloseAd() = Unit
            override fun onLeftApplication() = Unit
            override fun onReturnedToApplication() = Unit
        })
        // Title, domain and action text are checked right after bindAd returns. The images are
        // only waited for afterwards, through their bitmaps.
        ad.bindAd(view)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("New books", view.findViewById<TextView>(R.id.adTitle).text.toString())
        assertEquals("books.example", view.findViewById<TextView>(R.id.adDomain).text.toString())
        assertEquals("Read", view.findViewById<TextView>(R.id.adActionBtn).text.toString())
        waitFor("image") { ad.assets.image?.bitmap != null && ad.assets.icon?.bitmap != null }
        waitForHit(5004, "load")
        view.findViewById<View>(R.id.adActionBtn).performClick()
        waitForHit(5004, "click")
        // Only loaded and clicked are recorded; failed must never appear.
        assertEquals(listOf("loaded", "clicked"), seen)
    }

    /**
     * Only this test plays audio, so only it uses the pacing AudioTrack shadow.
     */
    @Test
    @Config(shadows = [PlayingAudioTrack::class])
    fun instreamVastAdIsParsedAndPlayed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: InstreamAd? = null
        InstreamAdLoader(object : InstreamAdLoadListener {
            override fun onAdLoaded(ad: InstreamAd) { loaded = ad }
            override fun onAdFailedToLoad(error: AdError) = throw AssertionError(error.message)
        }).load(AdRequest.Builder(105).build())
        waitFor("instream") { loaded != null }
        val ad = loaded!!
        assertEquals(1, ad.videoCount)

        val seen = mutableListOf<String>()
        var video: VideoAd? = null
        // Keeps the started video for the title, duration and skip offset checks after playback.
        fun startedVideo(v: VideoAd) { video = v }
        ad.setInstreamAdPlaybackListener(object : InstreamAdPlaybackListener {
            override fun onComplete() { seen += "complete" }
            override fun onFailed(adException: AdException) { seen += "failed: ${adException.message}" }
            override fun onStarted() { seen += "started" }
            override fun onVideoAdPaused(video: VideoAd) = Unit
            override fun onVideoAdResumed(video: VideoAd) = Unit
            override fun onVideoAdCompleted(video: VideoAd) { seen += "video completed" }
            override fun onVideoAdStarted(video: VideoAd) { seen += "video started"; startedVideo(video) }
            override fun onVideoAdError(video: VideoAd, error: String) { seen += "error: $error" }
            override fun onVideoAdImpression(video: VideoAd) { seen += "impression" }
            override fun onVideoAdClicked(video: VideoAd) { seen += "clicked" }
        })
        // the publisher's container holds the ad badge, the info button and the action button
        val container = FrameLayout(activity)
        // attachPlayerView fills the action button's text, which is checked before start.
        listOf(R.id.adBadge, R.id.adActionBtn).forEach { id -> container.addView(TextView(activity).apply { this.id = id }) }
        container.addView(ImageView(activity).apply { id = R.id.adInfo })
        activity.setContentView(container)
        ad.attachPlayerView(container)
        assertEquals("Learn more", container.findViewById<TextView>(R.id.adActionBtn).text.toString())
        ad.start()
        // the silent track plays through; quartile events fire on the player's clock
        val end = System.currentTimeMillis() + 60_000
        // Runs until the listener records complete, failing after 60 s of real time and printing
        // the events seen so far.
        while (!seen.contains("complete")) {
            check(System.currentTimeMillis() < end) { "playback did not end: $seen" }
            // small steps of the clock; in each the player's thread, then the main looper, do the
            // step's work, so that the main looper hears what the player tells before it goes on
            idle(50)
            // Finds the ExoPlayer playback thread's looper by its thread name; only live threads
            // are idled.
            ShadowLooper.getAllLoopers().filter { it.thread.name == "ExoPlayer:Playback" && it.thread.isAlive }
                .forEach { shadowOf(it).idle() }
            // Runs, on the main looper, what the player thread posted during this step.
            idle()
            Thread.sleep(5)
        }
        // The exact order of playback events; any failure or error entry would break the match.
        assertEquals(listOf("started", "video started", "impression", "video completed", "complete"), seen)
        assertEquals("Sea trips", video!!.title)
        // The parsed duration must be 15 s within 0.5 s, and the skip offset exactly 5 s.
        assertEquals(15f, video!!.duration, 0.5f)
        assertEquals("skipoffset 00:00:05", 5f, video!!.skipOffset, 0f)
        // Each tracking event for creative 5005 must reach the server, waited for one by one.
        listOf("impression", "firstQuartile", "midpoint", "thirdQuartile", "complete").forEach { waitForHit(5005, it) }
    }

    @Test
    fun failedLoadsReachTheListener() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Loads one interstitial placement and returns its AdError; a successful load throws
        // instead.
        fun load(placement: Int): AdError {
            var failure: AdError? = null
            InterstitialLoader(object : InterstitialAdLoadListener {
                override fun onAdLoaded(ad: InterstitialAd) = throw AssertionError("loaded $placement")
                override fun onAdFailedToLoad(error: AdError) { failure = error }
            }).load(AdRequest.Builder(placement).build(), host)
            waitFor("failure of $placement") { failure != null }
            return failure!!
        }
        // 106 has no fill and gives NoAds. The unknown 999 gives UnknownError with 400 in its
        // message. Banner placement 103, asked for an interstitial, also gives NoAds.
        assertTrue("no fill", load(106) is AdError.NoAds)
        val unknown = load(999)
        assertTrue(unknown is AdError.UnknownError)
        assertTrue(unknown.message, unknown.message.contains("400"))
        // a placement asked for another ad type than it serves: the banner placement
        assertTrue(load(103) is AdError.NoAds)
        // no server listening: the exchange is unreachable
        val server = System.getProperty(ExchangeUrlProvider.LOCAL_SERVER_PROPERTY)
        // Port 1 on localhost has no listener, so the load fails with NetworkError.
        System.setProperty(ExchangeUrlProvider.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:1/")
        try {
            assertTrue(load(101) is AdError.NetworkError)
        } finally {
            // The previous address is put back even if the assertion fails.
            System.setProperty(ExchangeUrlProvider.LOCAL_SERVER_PROPERTY, server)
        }
    }
}
