/*
 * Robolectric tests that drive the analytics SDK through MTSAnalytics.getInstance and its
 * MtsAnalyticsApi, then read what the in-process stub server's AnalyticsHandler recorded for each
 * flowId. Each test makes a fresh flowId, so the instances and received-event lists of different
 * tests never mix. Sending is asynchronous, so every check on the server or on storage goes
 * through waitFor, which polls a condition. Storage is read through a Room database opened lazily
 * under AnalyticsComponent.databaseName(flowId), cached in one field and closed in tearDown.
 */
package ru.telvolin.analytics.sdk

import android.app.Application
import androidx.room.Room
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
import stubserver.StubServer
import stubserver.handlers.AnalyticsHandler

/**
 * The SDK's jobs through its public api, as ru.melrivio.AnalyticsManager uses it, against the
 * stub server's analytics endpoints. Instances live per flowId for the whole process, so every
 * test uses its own flowId.
 */
@RunWith(RobolectricTestRunner::class)
class MTSAnalyticsTest {

    private lateinit var app: Application
    private lateinit var serverUrl: String
    /**
     * Opened by database() on first use and reused for the rest of the test; null when a test
     * never reads storage.
     */
    private var database: AnalyticsDatabase? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        serverUrl = StubServer.startInProcess()
    }

    @After
    fun tearDown() {
        database?.close()
        // eventsStayStoredWhenTheServerCannotBeReached points this property at a closed port, so
        // after every test it is set back to the stub server's URL that setUp kept.
        System.setProperty(AnalyticsComponent.SERVER_URL_PROPERTY, serverUrl)
    }

    /**
     * nanoTime gives a new value on each call, so each test, and a second flow within one test,
     * gets an id no earlier instance has used.
     */
    private fun flowId() = "flow-" + System.nanoTime()

    private fun instance(flowId: String): MtsAnalyticsApi =
        MTSAnalytics.getInstance(app, MtsAnalyticsConfig2.Builder(flowId).build())

    /**
     * Read afresh from the shared store on every call, so it can sit inside a waitFor condition
     * and see events arriving.
     */
    private fun received(flowId: String) =
        AnalyticsHandler.state(StubServer.shared().store()).events(flowId)

    /**
     * Polls every 50 ms and throws an AssertionError naming what was awaited once 15 s pass; a
     * condition first true after 300 ms returns after about six sleeps.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /**
     * After the first call the cached database is returned whatever flowId is passed; each test
     * here passes only its own flowId.
     */
    private fun database(flowId: String): AnalyticsDatabase = database
        ?: Room.databaseBuilder(app, AnalyticsDatabase::class.java, AnalyticsComponent.databaseName(flowId)).build()
            .also { database = it }

    /**
     * Blocks the test thread on the DAO's count so it can be polled from waitFor.
     */
    private fun storedEventCount(flowId: String) = runBlocking { database(flowId).getEventDao().getEventCount() }

    @Test
    fun oneInstancePerFlowId() {
        val flowId = flowId()
        val api = instance(flowId)

        assertSame(api, instance(flowId))
        // A different flowId gives a separate instance.
        assertNotSame(api, instance(flowId()))
        // the legacy config reaches the same instance
        @Suppress("DEPRECATION")
        assertSame(api, MTSAnalytics.getInstance(app, MtsAnalyticsConfig(flowId = flowId)))
    }

    @Test
    fun trackedEventsAreSentInABatchAndLeaveStorage() {
        // another flow runs beside this one, as the ad SDK's beside the app's own
        val otherFlowId = flowId()
        // The other flow is started and its event received first, so the later checks show that a
        // second running flow neither takes nor duplicates this flow's events.
        val other = instance(otherFlowId)
        other.track("other_event")
        waitFor("the other flow's event") { received(otherFlowId).size == 1 }
        val flowId = flowId()
        val api = instance(flowId)

        api.track("ad_loaded", mapOf("placement" to "p1", "attempt" to 2))
        api.track("ad_shown", "placement" to "p1")
        api.track(Event2.ScreenEvent(screenName = "main"))

        waitFor("three events at the metric endpoint") { received(flowId).size == 3 }
        val events = received(flowId).associateBy { it.name }
        // The Int 2 arrives as the string "2": parameters reach the endpoint as strings.
        assertEquals(mapOf("placement" to "p1", "attempt" to "2"), events.getValue("ad_loaded").params)
        assertEquals("event", events.getValue("ad_shown").type)
        // A ScreenEvent arrives under the name "scrn" with type "screen", not under a name given
        // by the caller.
        assertEquals("screen", events.getValue("scrn").type)
        assertEquals("main", events.getValue("scrn").screenName)
        // Once sent, the events must also be deleted from this flow's stored events.
        waitFor("the sent events to leave storage") { storedEventCount(flowId) == 0 }
        // each flow sends its own events, once each
        other.track("other_event")
        waitFor("the other flow's second event") { received(otherFlowId).size == 2 }
        // Still exactly the three own events after the other flow sent again.
        assertEquals(listOf("ad_loaded", "ad_shown", "scrn"), received(flowId).map { it.name }.sorted())
        assertTrue(received(otherFlowId).all { it.name == "other_event" })
    }

    @Test
    fun aNamelessEventHoldsBackNoneOfItsFlow() {
        val flowId = flowId()
        val api = instance(flowId)

        api.track("first")
        api.track("")
        api.track("second")
        api.track("third")

        // Waiting for both an empty store and four received events shows that the empty-named
        // event neither stayed stored nor stopped the others; sorting puts "" first.
        waitFor("the four events at the metric endpoint") { storedEventCount(flowId) == 0 && received(flowId).size == 4 }
        assertEquals(listOf("", "first", "second", "third"), received(flowId).map { it.name }.sorted())
    }

    @Test
    fun eventsStayStoredWhenTheServerCannotBeReached() {
        // Port 0 binds a free port and use closes the socket at once, leaving a port with nothing
        // listening.
        val deadPort = ServerSocket(0).use { it.localPort }
        System.setProperty(AnalyticsComponent.SERVER_URL_PROPERTY, "http://127.0.0.1:$deadPort/")
        val flowId = flowId()
        val api = instance(flowId)

        api.track("offline_event", "key", "value")

        waitFor("the event to be stored") { storedEventCount(flowId) == 1 }
        // The extra second gives the SDK time to try and fail to send; the event must still be
        // stored and nothing received.
        Thread.sleep(1_000)
        assertEquals(1, storedEventCount(flowId))
        assertTrue(received(flowId).isEmpty())
    }

    @Test
    fun locationIsAddedToLaterEvents() {
        val flowId = flowId()
        val api = instance(flowId)

        api.track("before")
        api.setLocation(55.75, 37.62)
        api.track("after")

        waitFor("two events") { received(flowId).size == 2 }
        val events = received(flowId).associateBy { it.name }
        // The event tracked before setLocation carries no location.
        assertFalse(events.getValue("before").params.containsKey("latitude"))
        // Latitude and longitude arrive as strings of the doubles.
        assertEquals("55.75", events.getValue("after").params["latitude"])
        assertEquals("37.62", events.getValue("after").params["longitude"])
    }

    @Test
    fun updatedConfigClampsTheStorageLimit() {
        val flowId = flowId()
        val api = instance(flowId)

        // Asks for 25,000; the wait below expects 20,000 to be stored, so a larger limit is cut to
        // that.
        api.updateConfig(MtsAnalyticsConfig2.Builder(flowId).setEventStorageLimit(25_000).build())

        waitFor("the emitter config to be stored") {
            // The first value of the config flow is null until a config is stored, which keeps the
            // wait polling.
            runBlocking { database(flowId).getEmitterConfigTableDao().observeConfig().first()?.eventStorageLimit } == 20_000
        }
    }

    @Test
    fun webSessionQueryItemIsEmptyWithoutSessionTracking() {
        val api = instance(flowId())

        // With the default config both the blocking and the suspending form give an empty string.
        assertEquals("", api.getWebSessionQueryItemBlocking("https://example.org/page"))
        assertEquals("", runBlocking { api.getWebSessionQueryItemAsync("https://example.org/page") })
    }

    @Test
    fun authenticationEventCarriesTheStateAndTheRedirect() {
        val flowId = flowId()
        val api = instance(flowId)

        api.sendAuthenticationEvent("sso_ok", "https://example.org/back")
        api.sendAuthenticationEvent("sso_failed")

        waitFor("two authentication events") { received(flowId).size == 2 }
        // Sorting by ssoState puts "sso_failed" before "sso_ok", since 'f' comes before 'o'; the
        // event sent without a redirect carries ssoState alone.
        val params = received(flowId).map { it.params }.sortedBy { it["ssoState"] }
        assertEquals(mapOf("ssoState" to "sso_failed"), params[0])
        assertEquals(mapOf("ssoState" to "sso_ok", "redirectUrl" to "https://example.org/back"), params[1])
        assertTrue(received(flowId).all { it.name == "authentication" })
    }

    @Test
    fun errorEventCarriesTheMessageAndTheStackTrace() {
        val flowId = flowId()
        val api = instance(flowId)

        api.track(Event2.ErrorEvent(errMsg = "load failed: ", throwable = IllegalStateException("no fill"), screenName = "ads"))

        waitFor("the error event") { received(flowId).size == 1 }
        val event = received(flowId).single()
        assertEquals("error_tracking", event.name)
        assertEquals("error", event.type)
        // errMsg is the given message followed by the throwable's toString; startsWith allows the
        // stack trace that follows.
        assertTrue(event.errMsg!!.startsWith("load failed: java.lang.IllegalStateException: no fill"))
    }

    @Test
    fun contractFieldsOfAnMtsEventReplaceSameNamedDimensions() {
        val flowId = flowId()
        val api = instance(flowId)

        // The customDimensions ClientID "mine" is expected to give way to clientId "client-1",
        // while "extra" is kept and EventName is added from eventName.
        api.track(Event2.MtsEvent(
            eventName = EName.Custom("buy"),
            clientId = "client-1",
            customDimensions = mapOf("ClientID" to "mine", "extra" to "x"),
        ))

        waitFor("the contract event") { received(flowId).size == 1 }
        val event = received(flowId).single()
        assertEquals("buy", event.name)
        assertEquals("client-1", event.params["ClientID"])
        assertEquals("x", event.params["extra"])
        assertEquals("buy", event.params["EventName"])
    }

    @Test
    fun legacyEventsGoTheSameWay() {
        val flowId = flowId()
        val api = instance(flowId)

        // A legacy CustomEvent named "SCRN" is expected to arrive as a screen event carrying its
        // screenName and its custom dimensions as the only params.
        @Suppress("DEPRECATION")
        api.track(Event.CustomEvent(eventName = "SCRN", screenName = "profile", customDimensions = mapOf("tab" to "photos")))

        waitFor("the legacy event") { received(flowId).size == 1 }
        val event = received(flowId).single()
        assertEquals("screen", event.type)
        assertEquals("profile", event.screenName)
        assertEquals(mapOf("tab" to "photos"), event.params)
    }
}
