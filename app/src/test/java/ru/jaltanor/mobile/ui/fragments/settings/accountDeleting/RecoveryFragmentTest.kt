package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.RecoveryActivity
import stubserver.StubServer

/**
 * The start of an account whose deletion is pending opens its recovery screen, which shows the
 * time left before deletion in its largest whole unit.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryFragmentTest : ServerTest() {

    @Test
    fun twentyFiveHoursLeftShowOneDay() {
        // Vera's deletion comes in 25 hours
        val store = StubServer.shared().store()
        store.user(1003).json.addProperty("hidden", "delayed_deleted")
        store.user(1003).json.addProperty("hidden_until", store.now() + 90_000L)
        AppHost.signIn(1003)
        val activity = AppHost.launch().get()
        assertEquals(RecoveryActivity::class.java, activity.javaClass)

        assertEquals("1", activity.findViewById<TextView>(R.id.tvTimerValue).text.toString())
        assertEquals(
            activity.resources.getQuantityString(R.plurals.common_days, 1),
            activity.findViewById<TextView>(R.id.tvTimerValue2).text.toString()
        )
    }
}
