/*
 * Background check that, unless an ad screen is showing, asks the old API whether the user already
 * has VIP. If they do not, it reads the current VIP flow status, reports the purchase as
 * interrupted, and opens the VIP purchase screen when the new status differs from the old one and
 * allows showing after cancel. The three requests are nested, each started from the previous one's
 * callback, while doWork blocks on a latch. A shared success flag, cleared by the common error
 * handler, picks success or retry once the latch opens.
 */
package ru.jaltanor.mobile._new.core.work

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.safedk.android.utils.Logger

import java.util.concurrent.CountDownLatch

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile._new.core.extensions.enqueue
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.vip.VipBuyContract
import ru.jaltanor.mobile._new.core.vip.VipBuyContractInput
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.data.domain.VipFlowStatus
import ru.jaltanor.mobile.utils.LifecycleHandler

import timber.log.Timber

/**
 * Needs a WorkerFactory that supplies retrofitManager, because WorkManager's default factory only
 * passes the context and parameters.
 */
class VipFlowCheckWork(
    appContext: Context,
    workerParams: WorkerParameters,
    private val retrofitManager: RetrofitManager
) : Worker(appContext, workerParams) {

    companion object {
        const val FLOW_WORK_TAG = "vipFlowCheckVip"
        /**
         * Initial scheduling delay: 20 seconds when BuildConfig.DEV_BUILD is true, otherwise 60.
         */
        var FLOW_WORK_DELAY_SEC: Long = if (BuildConfig.DEV_BUILD) 20L else 60L
            private set
        private const val FLOW_WORK_DELAY_SEC_DEV = 20L
        private const val FLOW_WORK_DELAY_SEC_PROD = 60L

        const val FLOW_WORK_RETRY_SEC: Long = 20L
    }

    override fun doWork(): Result {
        Timber.d("WorkTask: старт")
        // Returns retry before any request is made, so no screen is opened while an ad screen is
        // on top and the check runs again under the backoff policy.
        if (LifecycleHandler.isAdvScreen()) {
            Timber.e("Экран рекламный открыт. Скипаем. Будет повтор")
            return Result.retry()
        }

        // Released once the request chain finishes or any request fails
        val countDown = CountDownLatch(1)
        // Written from the request callbacks and read after await; the latch's countDown and await
        // pair makes that write visible to this thread.
        var success = true
        // Shared by all three requests; because the latch starts at one, any countDown after the
        // first has no effect.
        val error = (fun(error: Throwable?) {
            Timber.e("Какой-то запрос не прошел")
            success = false
            countDown.countDown()
        })
        retrofitManager.oldApi.getMyInfo("is_vip")
            .enqueue(error) { getClientDataResponse ->
                if (getClientDataResponse.result?.isVip == true) {
                    Timber.d("Уже купил вип!")

                    countDown.countDown()
                } else {
                    Timber.d("Вип так и не купил! Шлем отмену")

                    retrofitManager.vipApi.getFlow()
                        .enqueueBase(error) { getFlowCurrent ->
                            val currentStatus = VipFlowStatus.from(getFlowCurrent.status)
                            Timber.d("Текущий статус ${currentStatus.name}")

                            retrofitManager.vipApi.setPurchaseInterrupted()
                                .enqueueBase(error) { postFlowCurrent ->
                                    val status = VipFlowStatus.from(postFlowCurrent.status)
                                    Timber.d("Новый статус ${status.name}")

                                    // For example, a change to a different status whose
                                    // allowShowAfterCancel is true opens the screen; an unchanged
                                    // status, or a changed one without that flag, does not.
                                    if (currentStatus != status && status.allowShowAfterCancel) {
                                        Timber.d("Надо показать ВИП")

                                        val vipIntentInput = VipBuyContractInput(
                                            advantage = VipMorphAdvantage.No,
                                            source = "auto_after_interrupted",
                                            colorScheme = VipMorphColorScheme.White1,
                                        )

                                        val intent = VipBuyContract().createIntent(
                                            applicationContext,
                                            vipIntentInput
                                        ).apply {
                                            // Required because applicationContext is not an
                                            // Activity.
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        }

                                        startActivitySafely(applicationContext, intent)
                                    } else {
                                        Timber.d("Новый статус без скидки либо не изменился. Не надо показывать ВИП")
                                    }
                                    // Reached on both branches so doWork stops waiting either way.
                                    countDown.countDown()
                                }
                        }
                }
            }

        return try {
            // Blocks this worker thread, with no timeout, until one of the callbacks counts down.
            countDown.await()
            if (success) {
                Timber.d("WorkTask: Успешно проверено, завершено")
                Result.success()
            } else {
                Timber.e("WorkTask: Не все запросы выполнились. Будет перепроверка через 10 сек")
                Result.retry()
            }
        } catch (t: Throwable) {
            Timber.e(t, "Упс")
            Result.retry()
        }
    }

    private fun startActivitySafely(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
