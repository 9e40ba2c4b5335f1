/*
 * Runs as a WorkManager job that opens the pack template screen for a delayed retarget offer.
 * While LifecycleHandler reports an ad screen, the job asks to be retried instead of opening the
 * screen over the ad.
 */
package ru.jaltanor.mobile._new.core.packs

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity
import ru.jaltanor.mobile.utils.LifecycleHandler

class PackRetargetWork(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Retry reschedules the job using its backoff criteria rather than dropping it.
        if (LifecycleHandler.isAdvScreen()) {
            return Result.retry()
        } else {
            // The caller must put the template under the key templateId in the job's input data.
            val templateIds = inputData.getString("templateId")

            val intent = PackTemplateActivity.createIntent(
                context = context,
                template = Template.from(templateIds),
                source = PackManager.TriggerAction.RetargetTimer.source
            ).apply {
                // A non-activity context needs NEW_TASK to start an activity; otherwise
                // startActivity throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            return Result.success()
        }
    }
}
