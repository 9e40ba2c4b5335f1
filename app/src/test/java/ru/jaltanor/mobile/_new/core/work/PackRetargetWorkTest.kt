package ru.jaltanor.mobile._new.core.work

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** J12: WorkManager runs the app's queued pack retarget work through its worker factory, which opens the pack screen. */
@RunWith(RobolectricTestRunner::class)
class PackRetargetWorkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @Test
    fun queuedRetargetWorkOpensThePackScreen() {
        val app = RuntimeEnvironment.getApplication()
        WorkUtils.start<PackRetargetWork>(app, "packRetarget", 0, null, mapOf("templateId" to "retarget_fscr"))

        val workManager = WorkManager.getInstance(app)
        assertTrue(StartJobs.awaitMain {
            workManager.getWorkInfosByTag("packRetarget").get(1, TimeUnit.SECONDS).single().state.isFinished
        })
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag("packRetarget").get().single().state)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PackTemplateActivity::class.java.name, started.component!!.className)
        assertEquals("retarget_fscr", started.getStringExtra("templateId"))
    }
}
