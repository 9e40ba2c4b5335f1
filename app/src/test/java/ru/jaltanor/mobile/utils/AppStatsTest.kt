/*
 * Tests, run under Robolectric against the in-process stub server, that follow stats out of the
 * app. The first signs in, adds an event through the StatManager and polls the server's stored
 * event list until it appears, then checks its category, params and count. The second opens the
 * main screen, waits until the persistent prefs hold a reported track id, then matches the
 * server's single device tracker report against both stored ids. Server state is read from the
 * shared store by locking on the stored object and copying it.
 */
package ru.jaltanor.mobile.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest
import stubserver.StubServer
import stubserver.handlers.AppStatsHandler
import java.time.Duration

/**
 * An event given to the app's StatManager reaches the server's stats queue with its params;
 * the app's start reports its device tracker info with the track id its config gave.
 */
@RunWith(RobolectricTestRunner::class)
class AppStatsTest : ServerTest() {

    /**
     * Copies the list while holding the lock, because server threads may append to it at the same
     * time; the store creates an empty Events if none exists yet.
     */
    private fun events(): List<AppStatsHandler.Event> {
        val events = StubServer.shared().store().state(AppStatsHandler.EVENTS) { AppStatsHandler.Events() }
        return synchronized(events) { events.list.toList() }
    }

    @Test
    fun profileEventReachesTheStatsServer() {
        AppHost.signIn(1001)

        Fotostrana.getStatManager().addEvent("open_profile", StatManager.CATEGORY_PROFILE, "1002", "meetings")
        // At most 60 rounds, each with 50 ms of main-looper time and 50 ms of real sleep (about 3
        // s in all). The loop stops as soon as the event is stored; if it never arrives, single
        // below throws.
        repeat(60) {
            if (events().any { it.name == "open_profile" }) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        val event = events().single { it.name == "open_profile" }
        assertEquals(StatManager.CATEGORY_PROFILE, event.category)
        assertEquals("1002", event.params.get("user_id").asString)
        assertEquals("meetings", event.params.get("source").asString)
        assertEquals(1L, event.count)
    }

    @Test
    fun startReportsTheDeviceTrackerInfo() {
        AppHost.mainScreen(1001)

        val reports = StubServer.shared().store().state(AppStatsHandler.REPORTS) { AppStatsHandler.Reports() }
        val persist = SharedPrefs.getPersistInstance()
        // The report is only looked up once reportedTrackId is set, and it must carry a track id
        // equal to both trackId and reportedTrackId.
        AppHost.await({ persist.get("reportedTrackId", null) }) { persist.get("reportedTrackId", null) != null }
        val report = synchronized(reports) { reports.list.single { it.method == "webapp.saveDeviceTrackerInfo" } }
        assertEquals(persist.get("trackId", null), report.fields.get("fs_track_id").asString)
        assertEquals(persist.get("reportedTrackId", null), report.fields.get("fs_track_id").asString)
    }
}
