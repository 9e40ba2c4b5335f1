/*
 * Robolectric tests for DateTimeKt that split millisecond durations into TimerData and render
 * plural text from the application context's resources.
 */
package ru.jaltanor.mobile.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateTimeKtTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun durationIsSplitIntoDaysAndTheRest() {
        // 1 d 1 h 1 min 1 s
        assertEquals(TimerData(1, 1, 1, 1), DateTimeKt.getTimerData(90_061_000L))
        // days are not wrapped
        assertEquals(40, DateTimeKt.getTimerData(40L * 24 * 3600 * 1000).days)
    }

    @Test
    fun timerTextShowsOnlyTheLargestUnit() {
        // 90,061,000 ms is 1 d 1 h 1 min 1 s, yet only "1 day" is shown; 2 h 5 s shows only "2
        // hours".
        assertEquals("1 day", DateTimeKt.getPluralTextFromMillis(90_061_000L, context))
        assertEquals("2 hours", DateTimeKt.getPluralTextFromMillis(2L * 3600 * 1000 + 5000, context))
        assertEquals("5 s", DateTimeKt.getPluralShortTextFromMillis(5_000L, context))
    }
}
