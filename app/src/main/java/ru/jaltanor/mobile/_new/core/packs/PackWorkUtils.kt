/*
 * Schedules and cancels one-shot WorkManager jobs grouped by a tag. start enqueues a delayed job
 * that carries a parameter map, and cancel removes every job queued under the same tag.
 */
package ru.jaltanor.mobile._new.core.packs

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

object PackWorkUtils {
    fun cancel(context: Context, tag: String) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }

    /**
     * Inline with a reified type so the worker class can be handed to OneTimeWorkRequestBuilder.
     * With retrySec = 60, a retried job waits 60, 120, 180 s and so on.
     */
    inline fun <reified WorkClass : ListenableWorker> start(context: Context, tag: String,
                                             delaySec: Long, retrySec: Long? = null,
                                             params: Map<String, Any?>) {

        val builder = OneTimeWorkRequestBuilder<WorkClass>()
                .addTag(tag)
                .setInitialDelay(delaySec, TimeUnit.SECONDS)
        // Backoff is only configured when a retry interval is given
        retrySec?.let { builder.setBackoffCriteria(BackoffPolicy.LINEAR, it, TimeUnit.SECONDS) }
        // Each map value must be a type Data can hold, such as a primitive, a string or an array
        // of these; other values make putAll throw.
        builder.setInputData(Data.Builder().apply { putAll(params) }.build())

        WorkManager.getInstance(context).enqueue(builder.build())
    }
}
