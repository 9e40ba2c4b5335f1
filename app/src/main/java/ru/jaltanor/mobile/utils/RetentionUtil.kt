/*
 * Records when the app was first opened, as epoch seconds in persistent SharedPrefs under
 * "RetentionFirstOpenDate", and derives the whole days elapsed since then for reporting to
 * TrafficStatHelper. appStarted writes the value only while it is still 0, so later starts keep
 * the first date. getRetentionDay and sendRetentionStat both read it back.
 */
package ru.jaltanor.mobile.utils

import java.util.concurrent.TimeUnit
import timber.log.Timber

class RetentionUtil {

    companion object {
        private var sInstance: RetentionUtil? = null
        @JvmStatic

        fun getInstance() : RetentionUtil {
            if (sInstance == null) {
                sInstance = RetentionUtil()
            }
            return sInstance!!
        }
    }

    fun appStarted() {
        if (getFirstOpenDate() == 0L) {
            SharedPrefs.getPersistInstance().set("RetentionFirstOpenDate", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
            log("Save first open")
        } else {
            log("Not first open. Saved: ${getFirstOpenDate()}")
        }
    }

    fun sendRetentionStat() {
        statIfNeed(getFirstOpenDate())
    }

    /*
    0 - нет данных по первому открытию
    иначе - количество полных суток с первого открытия
     */
    fun getRetentionDay(): Long {
        val firstOpenDate = getFirstOpenDate()
        if (firstOpenDate == 0L) return 0L

        // Days are truncated: 164,160 seconds (1.9 days) after the first open gives 1.
        val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - firstOpenDate
        return TimeUnit.SECONDS.toDays(diffSeconds)
    }

    private fun getFirstOpenDate() : Long {
        return SharedPrefs.getPersistInstance().getLong("RetentionFirstOpenDate", 0)
    }

    private fun statIfNeed(firstOpenDate: Long) {
        val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - firstOpenDate
        val retentionDay = TimeUnit.SECONDS.toDays(diffSeconds)
        log("Retention day = $retentionDay")
        TrafficStatHelper.getInstance().logEventRetention(retentionDay)
    }

    private fun log(text: String) {
        Timber.d(text)
    }

}
