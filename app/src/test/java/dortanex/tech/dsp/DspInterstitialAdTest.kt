package dortanex.tech.dsp

import android.app.Activity
import android.app.Application
import android.os.Looper
import dortanex.tech.dsp.presentation.ads.BaseAd
import dortanex.tech.dsp.presentation.ads.InterstitialAd
import dortanex.tech.dsp.unfiled.AdConfig
import dortanex.tech.dsp.unfiled.RequestInfo
import me.garrera.GarreraAdsTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The DSP's web-view interstitial, through its own load chain (layout, id, location, request),
 * against a DSP server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [GarreraAdsTest.LoadingWebView::class])
class DspInterstitialAdTest {
    private val server = MockWebServer()
    private var previousUrl: String? = null
    private val seen = mutableListOf<String>()
    private lateinit var host: Activity
    private lateinit var ad: InterstitialAd

    @Before
    fun setUp() {
        server.start()
        previousUrl = System.getProperty("stubserver.url")
        System.setProperty("stubserver.url", server.url("/").toString())
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad = InterstitialAd(AdConfig("", "", false, "en"), host)
        ad.setListener(object : BaseAd.Listener {
            override fun onAdLoaded() { seen += "loaded" }
            override fun onAdLoadFailed(throwable: Throwable, requestInfo: RequestInfo?) { seen += "failed ${throwable.message}" }
            override fun onAdShown() { seen += "shown" }
            override fun onAdShowFailed(exception: Exception) { seen += "show failed" }
            override fun onAdClicked() { seen += "clicked" }
            override fun onAdClosed() { seen += "closed" }
        })
    }

    @After
    fun tearDown() {
        ad.destroyAd()
        if (previousUrl == null) System.clearProperty("stubserver.url") else System.setProperty("stubserver.url", previousUrl!!)
        server.shutdown()
    }

    private fun waitForResult() {
        val end = System.currentTimeMillis() + 15_000
        while (seen.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsTheServedMarkupIntoAWebView() {
        server.enqueue(MockResponse().setBody("""{"requestID":"r1","unitID":"u1","type":1,"markup":"<p>ad</p>"}"""))

        ad.loadAd(host)
        waitForResult()

        assertEquals(listOf("loaded"), seen)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dsp/ad", request.path)
        assertEquals(1, JSONObject(request.body.readUtf8()).getInt("type"))
        assertEquals("<p>ad</p>", GarreraAdsTest.LoadingWebView.last!!.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun failsWhenTheUnitServesAnotherAdType() {
        server.enqueue(MockResponse().setBody("""{"requestID":"r1","unitID":"u1","type":3,"markup":"<p>ad</p>"}"""))

        ad.loadAd(host)
        waitForResult()

        assertEquals(listOf("failed Incorrect unitID! UnitID is setup for different ad type."), seen)
    }

    @Test
    fun failsWithTheServersError() {
        server.enqueue(MockResponse().setBody("""{"requestID":"r1","error":{"message":"no fill"}}"""))

        ad.loadAd(host)
        waitForResult()

        assertEquals(listOf("failed no fill"), seen)
    }
}
