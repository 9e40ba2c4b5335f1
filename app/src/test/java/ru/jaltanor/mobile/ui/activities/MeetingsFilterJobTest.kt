package ru.jaltanor.mobile.ui.activities

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.JobsC
import ru.jaltanor.mobile.databinding.ActivityMeetingsFilterBinding
import stubserver.StubServer

/** J27: the meetings filter sends a changed age range to the server and closes with OK. */
@RunWith(RobolectricTestRunner::class)
class MeetingsFilterJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.startInProcess() }
    }

    @After fun reset() { StubServer.shared().store().reset() }

    @Test
    fun changedAgesReachTheServer() {
        JobsC.mainScreen(1001)
        val app = RuntimeEnvironment.getApplication()
        val filter = Robolectric.buildActivity(MeetingsFilterActivity::class.java, MeetingsFilterActivity.newIntent(app, 18, 100, "m")).setup().get()
        JobsC.settle()
        val binding = ActivityMeetingsFilterBinding.bind(filter.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        binding.rangeSlider.setValues(36f, 100f)
        binding.btnSave.performClick()
        JobsC.settle { filter.isFinishing }

        val request = JobsC.request("mobileMeeting.patchFilter")
        assertTrue(request, request.contains("\"age_from\":36") && request.contains("\"age_to\":100"))
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(36, StubServer.shared().store().user(1001).json.getAsJsonObject("meeting_filter").get("age_from").asInt)
    }
}
