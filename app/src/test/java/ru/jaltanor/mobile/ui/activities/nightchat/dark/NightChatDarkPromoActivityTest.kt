package ru.jaltanor.mobile.ui.activities.nightchat.dark

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer

/** J69: the dark chat's teaser, without a start date, says "soon"; hiding it stops the promo. */
@RunWith(RobolectricTestRunner::class)
class NightChatDarkPromoActivityTest {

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

    @Test
    fun hidingTheTeaserStopsThePromo() {
        JobsG.signIn(1001)
        val activity = Robolectric.buildActivity(NightChatDarkPromoActivity::class.java).setup().get()
        JobsG.settle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupSoon).visibility)
        assertTrue(SharedPrefs.getInstance().needShowNightChatPromo())

        activity.findViewById<View>(R.id.btnHide).performClick()

        assertTrue(activity.isFinishing)
        assertFalse(SharedPrefs.getInstance().needShowNightChatPromo())
    }
}
