/*
 * Builds WorkManager workers by class name and hands each one the injected dependencies it needs:
 * the Retrofit manager for VipFlowCheckWork, the config manager for VipBonusWork, and nothing
 * extra for PackRetargetWork.
 */
package ru.jaltanor.mobile._new.core.work

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.managers.ConfigManager

class FsWorkerFactory @Inject constructor(
        private val retrofitManager: RetrofitManager,
        private val configManager: ConfigManager
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // WorkManager passes the fully qualified class name stored with the work request.
        // Returning null for any other name makes WorkManager fall back to its default reflective
        // creation.
        return when (workerClassName) {
            VipFlowCheckWork::class.java.name ->
                VipFlowCheckWork(appContext, workerParameters, retrofitManager)
            PackRetargetWork::class.java.name ->
                PackRetargetWork(appContext, workerParameters)
            VipBonusWork::class.java.name ->
                VipBonusWork(appContext, configManager, workerParameters)
            else -> null
        }
    }
}
