/*
 * Helpers that schedule a one-off WorkManager request for a given worker class with a tag and a
 * delay, and cancel every request carrying a tag.
 */
package ru.jaltanor.mobile._new.core.work

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

object WorkUtils {

    /**
     * Reified so that OneTimeWorkRequestBuilder can name WorkClass. Each call enqueues a new
     * request, so two calls with one tag leave two pending requests.
     */
    inline fun <reified WorkClass: ListenableWorker> start(context: Context,
                                                           tag: String,
                                                           delaySec: Long,
                                                           retrySec: Long? = null,
                                                           params: Map<String, Any>) {
        val data = Data.Builder().putAll(params).build()

        val workRequest = OneTimeWorkRequestBuilder<WorkClass>()
            .addTag(tag)
            .setInitialDelay(delaySec, TimeUnit.SECONDS)
            .apply {
                // Without retrySec the request keeps WorkManager's default backoff; with 20,
                // LINEAR waits about 20, 40 and then 60 seconds on successive retries.
                retrySec?.also {
                    setBackoffCriteria(BackoffPolicy.LINEAR, retrySec, TimeUnit.SECONDS)
                }
            }
            .setInputData(data)
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun cancel(context: Context, tag: String) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }
}
