package ru.jaltanor.mobile

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The tests of the messenger and profile jobs (groups D and E): waiting for the server's answers. */
object JobsDE {

    /** Runs the main looper while the server answers, until [done] holds (at most about 6 s). */
    fun settleUntil(done: () -> Boolean): Boolean {
        repeat(60) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /** [settleUntil], failing with what [state] tells and the last toast when [done] never holds. */
    fun await(state: () -> Any?, done: () -> Boolean) {
        if (!settleUntil(done)) fail("not reached; now: ${state()}; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }
}
