/*
 * Fetches promo definitions from the old API and decides, promo by promo, whether to show each one
 * as a UniversalDialogFragment. showPromos starts an asynchronous request with the current session
 * token. On a response, each promo passes date, app version, once-only and interval checks; one
 * that passes is recorded in PromoDialogsPrefs and then shown. PromoDialogsPrefs holds the shared
 * state: the last show time and launch for each promo, plus the launch counter that appLaunch
 * increments and the "launch" interval reads.
 */
package ru.jaltanor.mobile.utils

import androidx.fragment.app.FragmentManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.PromosResponse
import ru.jaltanor.mobile.api.response.pojo.Promo
import ru.jaltanor.mobile.ui.dialogs.UniversalDialogFragment
import timber.log.Timber

@Singleton
class PromoDialogsManager @Inject constructor(val retrofitManager: RetrofitManager) {

    private fun loadPromos(fragmentManager: FragmentManager) {
        retrofitManager.oldApi.getPromos(FsOapiSession.getInstance().token).enqueue(object : Callback<PromosResponse> {
            override fun onResponse(call: Call<PromosResponse>, response: Response<PromosResponse>) {
                // The callback can arrive after the host has saved state or been destroyed.
                // Showing a dialog then would throw IllegalStateException, so the whole batch is
                // dropped and not retried.
                if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
                    Timber.d("Load promos onResponse: fragmentManager is not available")
                    return
                }
                // A missing body, result or data shows nothing. Each promo is judged on its own,
                // so several dialogs can open from one response.
                response.body()?.result?.data?.forEach { promo ->
                    checkAndShowPromo(promo, fragmentManager)
                }
            }

            override fun onFailure(call: Call<PromosResponse>, t: Throwable) {
                Timber.e("Load promos onFailure: ${t.localizedMessage}")
            }
        })
    }


    private fun checkAndShowPromo(promo: Promo?, fragmentManager: FragmentManager) {
        val showOptions = promo?.show_options
        if (promo == null || showOptions == null) {
            Timber.d("checkAndShowPromo: promo or show_options is null")
            return
        }
        val isActualTime = isActualTime(showOptions.start_date, showOptions.end_date)
        val isActualAppVersion = isActualVersion(showOptions.start_version, showOptions.end_version)

        if (isActualTime && isActualAppVersion) {

            val intervalType = showOptions.interval_type
            val intervalValue = showOptions.interval_value
            Timber.d("checkAndShowPromo: IntervalType = $intervalType, Interval = $intervalValue")
            Timber.d("checkAndShowPromo: isOnce = ${showOptions.isOnce}")
            val lastShowLaunch = PromoDialogsPrefs.getInstance().getLastShowLaunch(promo.name)
            Timber.d("checkAndShowPromo: lastShowLaunch = $lastShowLaunch")
            // For once-only promos, any recorded show launch above 0 counts as already shown,
            // whatever the interval type.
            if (showOptions.isOnce && lastShowLaunch > 0) {
                Timber.d("checkAndShowPromo: skip, already shown")
                return
            }

            // Time-based types become milliseconds; for example, "hour" with interval_value 6
            // gives 21,600,000 ms. "launch" counts app starts instead.
            when (intervalType) {
                "day" -> {
                    val intervalMillis = TimeUnit.DAYS.toMillis(intervalValue.toLong())
                    checkTime(promo, fragmentManager, intervalMillis)
                }
                "hour" -> {
                    val intervalMillis = TimeUnit.HOURS.toMillis(intervalValue.toLong())
                    checkTime(promo, fragmentManager, intervalMillis)
                }
                "minute" -> {
                    val intervalMillis = TimeUnit.MINUTES.toMillis(intervalValue.toLong())
                    checkTime(promo, fragmentManager, intervalMillis)
                }
                "launch" -> {
                    val currentLaunch = PromoDialogsPrefs.getInstance().appLaunch
                    Timber.d("checkAndShowPromo: launch:  appLaunch= $currentLaunch / lastShow= $lastShowLaunch")

                    if (lastShowLaunch == 0) { // еще не показывался при старте, сразу показываем
                        Timber.d("checkAndShowPromo: not showed early. Show")
                        showPromo(promo, fragmentManager)
                    } else {
                        // Shows only on exact multiples of the interval. With interval 3 and the
                        // last show at launch 5, launch 8 gives sinceLast 3 and 3 % 3 == 0, so it
                        // shows; launch 7 gives 2 and skips.
                        val sinceLast = currentLaunch - lastShowLaunch
                        val needShow = sinceLast > 0 && sinceLast % intervalValue == 0
                        if (needShow) {
                            showPromo(promo, fragmentManager)
                        }
                    }
                }
                else -> Timber.d("unsupported intervalType: $intervalType")
            }
        }
    }

    /**
     * Shows when at least intervalMillis have passed since the stored last show time; a stored
     * time of 0 makes the difference the whole epoch time, so the promo shows. With a one-day
     * interval (86,400,000 ms) and a show 20 hours ago, 72,000,000 ms have passed, so it skips
     * with a 14,400-second delay.
     */
    private fun checkTime(promo: Promo, fragmentManager: FragmentManager, intervalMillis: Long) {
        val lastShowTime = PromoDialogsPrefs.getInstance().getLastShowTime(promo.name)
        val curentTime = System.currentTimeMillis()
        val afterLastShow = curentTime - lastShowTime
        Timber.d("checkAndShowPromo: lastShowTime = $lastShowTime, afterLastShow = ${TimeUnit.MILLISECONDS.toSeconds(afterLastShow)} sec")
        if (afterLastShow >= intervalMillis) {
            Timber.d("checkTime: Time end. Show")
            showPromo(promo, fragmentManager)
        } else {
            Timber.d("checkTime: skip. Show delay = ${TimeUnit.MILLISECONDS.toSeconds(intervalMillis - afterLastShow)} sec")
        }
    }


    private fun showPromo(promo: Promo, fragmentManager: FragmentManager) {
        val promoDialog = UniversalDialogFragment.newInstance(
                promo.name,
                promo.title,
                promo.message,
                promo.button,
                promo.buttonColor,
                promo.buttonTextColor,
                promo.button_link,
                promo.image,
                promo.color.top,
                promo.color.bottom
        )
        // The show is recorded before the dialog is added. The tag "promo-" plus the name
        // identifies the dialog in the FragmentManager.
        PromoDialogsPrefs.getInstance().setLastShow(promo.name)
        promoDialog.show(fragmentManager, "promo-" + promo.name)
    }

    /**
     * A missing or unparseable bound counts as open. Both comparisons are strict, so the exact
     * start or end instant falls outside the window.
     */
    private fun isActualTime(start_date: String?, end_date: String?): Boolean {
        val boolStart: Boolean
        val boolEnd: Boolean
        val now = Calendar.getInstance().time
        val startTime = parseToDate(start_date)
        boolStart = startTime?.let {
            now.after(it)
        } ?: true
        val endTime = parseToDate(end_date)
        boolEnd = endTime?.let {
            now.before(it)
        } ?: true

        return boolStart && boolEnd
    }

    private fun parseToDate(date: String?): Date? {
        date?.let {
            // The trailing Z is a quoted literal, not a zone pattern, so the zone is set to UTC
            // explicitly. A new formatter is made on each call, and parse failures are logged and
            // give null.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                val d = sdf.parse(date)
                Timber.d("date: $date")
                d
            } catch (e: Exception) {
                Timber.d("parseToDate: ${e.localizedMessage}")
                e.printStackTrace()
                null
            }
        } ?: return null
    }

    /**
     * A null start becomes 0 and a null end becomes Integer.MAX_VALUE, so a missing bound is open.
     * Both ends are inclusive; for example, start 100, no end and version 120 gives true.
     */
    private fun isActualVersion(start: Int?, end: Int?): Boolean {

        val startVersion = start ?: 0
        val endVersion = end ?: Integer.MAX_VALUE

        val versionApp = BuildConfig.BASE_VERSION_CODE
        val result = startVersion <= versionApp && versionApp <= endVersion
        Timber.d("isActualVersion BASE ($versionApp): in [$startVersion : $endVersion] = $result")

        return result
    }

    //region API
    fun showPromos(fragmentManager: FragmentManager) {
        loadPromos(fragmentManager)
    }

    /**
     * Increments the stored launch counter that the "launch" interval compares against.
     */
    fun appLaunch() {
        PromoDialogsPrefs.getInstance().addAppLaunch()
    }
    //endregion
}
