/*
 * Splits a millisecond duration into days, hours, minutes and seconds, and shows only its largest
 * non-zero unit. That unit is formatted either as a localized plural or as a short string
 * resource. Both formatters use getTimerData, and both return null when the context is null.
 */
package ru.jaltanor.mobile.utils

import android.content.Context

import java.util.concurrent.TimeUnit

import ru.jaltanor.mobile.R

object DateTimeKt {
    /**
     * Each smaller unit is taken modulo its parent, while days are not capped. For example,
     * 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
     */
    fun getTimerData(durationInMillis: Long): TimerData {
        val second = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % 60
        val minute = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % 60
        val hour = TimeUnit.MILLISECONDS.toHours(durationInMillis) % 24
        val days = TimeUnit.MILLISECONDS.toDays(durationInMillis)
        return TimerData(
            days.toInt(),
            hour.toInt(),
            minute.toInt(),
            second.toInt()
        )
    }

    fun getPluralTextFromMillis(millis: Long, context: Context?): String? {
        val timerData = getTimerData(millis)

        // Checks from days downward, so 1 day 5 hours shows only the days. Anything under a second
        // shows 0 in the seconds plural.
        return if (timerData.days > 0) context?.resources?.getQuantityString(
            R.plurals.timer_days,
            timerData.days,
            timerData.days
        )
        else if (timerData.hours > 0) context?.resources?.getQuantityString(
            R.plurals.timer_hour,
            timerData.hours,
            timerData.hours
        )
        else if (timerData.minutes > 0) context?.resources?.getQuantityString(
            R.plurals.timer_minutes,
            timerData.minutes,
            timerData.minutes
        )
        else context?.resources?.getQuantityString(
                R.plurals.timer_seconds,
                timerData.seconds,
                timerData.seconds
            )
    }

    fun getPluralShortTextFromMillis(millis: Long, context: Context?): String? {
        val timerData = getTimerData(millis)

        // Uses the same unit choice as the plural version, but with short format strings.
        return if (timerData.days > 0) context?.getString(R.string.timer_days_short, timerData.days)
        else if (timerData.hours > 0) context?.getString(R.string.timer_hours_short, timerData.hours)
        else if (timerData.minutes > 0) context?.getString(R.string.timer_minutes_short, timerData.minutes)
        else context?.getString(R.string.timer_seconds_short, timerData.seconds)
    }
}
