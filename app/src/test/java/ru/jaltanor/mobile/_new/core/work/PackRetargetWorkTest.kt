package ru.jaltanor.mobile._new.core.work

import android.content.Intent
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The worker factory of the app's WorkManager configuration makes the queued pack retarget
 * work, which opens the pack screen. Driven as WorkManager drives a due request: the factory of
 * the Application class's configuration creates the worker with the request's input, then it runs.
 */
@RunWith(RobolectricTestRunner::class)
class PackRetargetWorkTest : ServerTest() {

    @Test
    fun queuedRetargetWorkOpensThePackScreen() {
        val app = RuntimeEnvironment.getApplication()
        val factory = Fotostrana.getApplication().workManagerConfiguration.workerFactory
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), workDataOf("templateId" to "retarget_fscr"), listOf("packRetarget"),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct), factory,
            ProgressUpdater { _, _, _ -> error("no progress in this work") },
            ForegroundUpdater { _, _, _ -> error("no foreground in this work") }
        )

        val worker = factory.createWorkerWithDefaultFallback(app, PackRetargetWork::class.java.name, parameters)
        assertTrue(worker is PackRetargetWork)
        assertEquals(ListenableWorker.Result.success(), (worker as PackRetargetWork).doWork())

        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PackTemplateActivity::class.java.name, started.component!!.className)
        assertEquals("retarget_fscr", started.getStringExtra("templateId"))
    }
}
