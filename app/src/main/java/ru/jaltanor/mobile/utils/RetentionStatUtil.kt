/*
 * Tracks how many whole days have passed since the app was first opened, and reports retention
 * events on chosen days. appStarted stores the first-open time once, in seconds, in persistent
 * prefs. sendRetentionStat and getRetentionDay later work out the day count from that stored time.
 * The metrica event goes out at most once per day value, guarded by a stored last-sent day, while
 * the AppsFlyer helper is called on every matching call.
 */
package ru.jaltanor.mobile.utils

import java.util.concurrent.TimeUnit

import ru.jaltanor.mobile.Fotostrana

import timber.log.Timber

class RetentionStatUtil {

    /**
     * Days that trigger the metrica event; the AppsFlyer list below also includes day 3.
     */
    private val retentionDays = listOf(1L, 7L)
    private val retentionAppsFlyersDays = listOf(1L, 3L, 7L)

    private val RETENTION_EVENT_NAME_FORMAT = "Retention: Day "

    fun appStarted() {
        // Zero marks an unset date, so an existing first-open time is never overwritten.
        if (getFirstOpenDate() == 0L) {
            SharedPrefs.getPersistInstance().set(
                "RetentionFirstOpenDate",
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            )
            log("Save first open")
        } else {
            log("Not first open. Saved: ${getFirstOpenDate()}")
        }
    }

    fun sendRetentionStat() {
        statIfNeed(getFirstOpenDate())
    }

    fun getRetentionDay(): Long {
        val firstOpenDate: Long = getFirstOpenDate()

        if (firstOpenDate == 0L) {
            return 0
        }

        // Whole days rounded down: 36 hours after first open gives 1.
        return TimeUnit.SECONDS.toDays(
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - firstOpenDate
        )
    }

    private fun getFirstOpenDate(): Long {
        return SharedPrefs.getPersistInstance()
            .getLong("RetentionFirstOpenDate", 0L)
    }

    private fun statIfNeed(firstOpenDate: Long) {
        val retentionDay = TimeUnit.SECONDS.toDays(
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - firstOpenDate
        )

        log("Retention day = $retentionDay")

        sendAppMetricaStat(retentionDay)
        sendAppsFlyerStat(retentionDay)

    }

    private fun sendAppMetricaStat(retentionDay: Long) {
        if (retentionDays.contains(retentionDay)) {
            // The stored sent day only increases, so each listed day fires once, and a relaunch on
            // the same day logs instead of resending.
            if (retentionDay > getRetentionSentDay()) {
                setRetentionSentDay(retentionDay)

                val eventName = "$RETENTION_EVENT_NAME_FORMAT$retentionDay"
                log("AM: Send stat event: \"$eventName\"")
                Fotostrana.getStatManager().metricaEvent(eventName)
            } else {
                log("AM: Retention day already sent")
            }
        } else {
            log("AM: Retention day not in list of stat days")
        }
    }

    private fun sendAppsFlyerStat(retentionDay: Long) {
        if (retentionAppsFlyersDays.contains(retentionDay)) {
            log("AF: Send day in list: $retentionDay")
            // There is no sent-day check here, so every call on day 1, 3 or 7 reports the event
            // again.
            TrafficStatHelper.getInstance().logEventRetention(retentionDay)
        } else {
            log("AF: Retention day not in list of stat days")
        }
    }

    private fun log(msg: String) {
        Timber.d(msg)
    }

    private fun setRetentionSentDay(day: Long) {
        SharedPrefs.getPersistInstance().set("RetentionSentDay", day)
    }

    private fun getRetentionSentDay(): Long {
        return SharedPrefs.getPersistInstance().getLong(
            "RetentionSentDay",
            0
        )
    }

    companion object {

        private var sInstance: RetentionStatUtil? = null

        /**
         * Created on first access and reused after that.
         */
        @JvmStatic
        val instance: RetentionStatUtil
            get() {
                if (sInstance == null) {
                    sInstance = RetentionStatUtil()
                }
                return sInstance!!
            }
    }
}
