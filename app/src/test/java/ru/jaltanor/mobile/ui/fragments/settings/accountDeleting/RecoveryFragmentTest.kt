package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.RecoveryActivity

/** The recovery screen of a deleted account shows the time left before deletion in its largest whole unit. */
@RunWith(RobolectricTestRunner::class)
class RecoveryFragmentTest {

    @Test
    fun twentyFiveHoursLeftShowOneDay() {
        val intent = RecoveryActivity.intent(RuntimeEnvironment.getApplication(), 90_000L)
        val activity = Robolectric.buildActivity(RecoveryActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("1", activity.findViewById<TextView>(R.id.tvTimerValue).text.toString())
        assertEquals(
            activity.resources.getQuantityString(R.plurals.common_days, 1),
            activity.findViewById<TextView>(R.id.tvTimerValue2).text.toString()
        )
    }
}
