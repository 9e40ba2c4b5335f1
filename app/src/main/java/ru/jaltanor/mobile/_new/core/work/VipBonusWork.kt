/*
 * Refreshes the remote config in the background and, if the VipWithBonus feature reports a VIP
 * purchase, shows a popup describing the bonus. doWork must return a Result on its own thread, so
 * it blocks on a CountDownLatch until the asynchronous config update calls back. The companion
 * holds the delay, retry interval and tag used when this work is scheduled.
 */
package ru.jaltanor.mobile._new.core.work

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.concurrent.CountDownLatch

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.update
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile.api.socket.event.notification.CommonPopupNotificator
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.utils.LifecycleHandler

import timber.log.Timber

class VipBonusWork(
        private val appContext: Context,
        private val configManager: ConfigManager,
        workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // While an advertising screen is open, the work returns retry and WorkManager reschedules
        // it.
        return if (LifecycleHandler.isAdvScreen()) {
            Timber.e("Экран рекламный открыт. Скипаем. Будет повтор")
            Result.retry()
        } else {
            // The latch starts at one. Each callback counts it down exactly once, so await returns
            // after whichever callback runs.
            val countDownLatch = CountDownLatch(1)

            // An update error also releases the latch, so doWork then returns success without
            // showing a popup.
            configManager.update(
                    onError = {
                        countDownLatch.countDown()
                    },
                    onSuccess = {
                        KnownFeatures.VipWithBonus.getData(configManager)?.let { data ->
                            if (data.vipPurchased) {
                                // The same rounded value fills the percent title and the
                                // multiplier title and description.
                                val percent = data.getRoundedValue()
                                // Falls back to 0 when there is no first product.
                                val amount = data.firstProduct()?.itemAmount ?: 0
                                // The bonus type selects the format strings. All three known types
                                // use the same button string. Any other type yields empty strings,
                                // which are still passed to the popup.
                                val (title, description, button) = when (data.getType()) {
                                    KnownFeatures.VipWithBonus.Type.Percent -> {
                                        Triple(
                                                appContext.getString(R.string.common_popup_vip_bonus_title_percent, percent),
                                                appContext.getString(R.string.common_popup_vip_bonus_info_percent, amount),
                                                appContext.getString(R.string.common_popup_vip_bonus_button_percent)
                                        )
                                    }
                                    // Unlike Percent, the multiplier description is formatted with
                                    // both the rounded value and the amount.
                                    KnownFeatures.VipWithBonus.Type.Multiplier -> {
                                        Triple(
                                                appContext.getString(R.string.common_popup_vip_bonus_title_multiply, percent),
                                                appContext.getString(R.string.common_popup_vip_bonus_info_multiply, percent, amount),
                                                appContext.getString(R.string.common_popup_vip_bonus_button_percent)
                                        )
                                    }
                                    // The free title takes no arguments; only the description uses
                                    // the amount.
                                    KnownFeatures.VipWithBonus.Type.Free -> {
                                        Triple(
                                                appContext.getString(R.string.common_popup_vip_bonus_title_free),
                                                appContext.getString(R.string.common_popup_vip_bonus_info_free, amount),
                                                appContext.getString(R.string.common_popup_vip_bonus_button_percent)
                                        )
                                    }
                                    else -> Triple("", "", "")
                                }

                                // This is reached only when getData returns data and vipPurchased
                                // is true. Otherwise no popup is shown, but the latch below is
                                // still released.
                                CommonPopupNotificator.showCommonPopupFromLifecycle(
                                        data = CommonPopupNotificator.CommonPopupData(
                                                R.drawable.gift_active,
                                                null,
                                                title,
                                                description,
                                                button,
                                                "#00B2FF",
                                                "/main/store"
                                        )
                                )
                            }
                        }
                        countDownLatch.countDown()
                    }
            )

            // await has no timeout, so the thread waits until a callback fires. If the thread is
            // interrupted, the exception is logged and the work is retried.
            try {
                countDownLatch.await()
                Result.success()
            } catch (error: Throwable) {
                Timber.e(error, "Упс")
                Result.retry()
            }
        }
    }

    companion object {
        private const val WORK_DELAY_SEC_DEV = 5L
        private const val WORK_DELAY_SEC_PROD = 300L
        /**
         * Fixed when the class loads: 5 seconds in dev builds and 300 seconds, which is five
         * minutes, otherwise.
         */
        val WORK_DELAY_SEC = if (BuildConfig.DEV_BUILD) WORK_DELAY_SEC_DEV else WORK_DELAY_SEC_PROD
        const val WORK_RETRY_SEC = 10L

        /**
         * Tag that lets callers find or cancel this work by name.
         */
        const val WORK_TAG = "vipBonus"
    }
}
