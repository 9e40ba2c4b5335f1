/*
 * Opens the pack template screen from the background when a retarget timer fires. If an
 * advertising screen is showing, it returns retry, so WorkManager runs it again later by the
 * request's backoff.
 */
package ru.jaltanor.mobile._new.core.work

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity
import ru.jaltanor.mobile.utils.LifecycleHandler

class PackRetargetWork(
        private val appContext: Context,
        workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return if (LifecycleHandler.isAdvScreen())
            Result.retry()
        else {
            // Read from the work request's input data; this is null if the enqueuer did not set
            // the key, and it is passed to Template.from unchanged.
            val templateId = inputData.getString("templateId")
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
            // application context, not from an Activity.
            val intent = PackTemplateActivity.createIntent(
                    appContext,
                    Template.from(templateId),
                    PackManager.TriggerAction.RetargetTimer.source
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            appContext.startActivity(intent)
            Result.success()
        }
    }
}
