package ru.jaltanor.mobile.ui.activities

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import stubserver.StubServer

/** J5: a tapped push opens the welcome screen, or the main screen while the app is on screen, with the push's extras. */
@RunWith(RobolectricTestRunner::class)
class PushHandleActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    @Before
    fun background() {
        StartJobs.appInBackground()
    }

    private fun tap(): Intent {
        val push = Intent(RuntimeEnvironment.getApplication(), PushHandleActivity::class.java)
            .putExtra("notifyType", 8)
            .putExtra("notifyData", "{\"from_user_id\":1002}")
        val relay = Robolectric.buildActivity(PushHandleActivity::class.java, push).create().get()
        assertTrue(relay.isFinishing)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun tapInTheBackgroundStartsTheAppAtWelcomeWithThePushExtras() {
        val next = tap()
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("notifyType", 0))
        assertEquals("{\"from_user_id\":1002}", next.getStringExtra("notifyData"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun tapWhileTheAppIsOnScreenGoesToTheMainScreen() {
        val shown = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            val next = tap()
            assertEquals(MainActivity3::class.java.name, next.component!!.className)
            assertEquals(8, next.getIntExtra("notifyType", 0))
        } finally {
            shown.pause().stop().destroy()
        }
    }
}
