/*
 * Helpers that compare, format and derive values from dates and timestamps. isSameDay,
 * currentTimestamp and getTimeFromTimestamp work in epoch seconds, and getTimeFromMs works in
 * milliseconds. The clock formatters and age use the device's default calendar.
 */
package ru.jaltanor.mobile._new.core.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long?.isSameDay(timestamp: Long?): Boolean {
    // If either value is null the result is false.
    return if (this != null && timestamp != null) {
        // Both values are treated as epoch seconds. Days are counted with integer division from
        // the epoch, not in local time, so 86399 and 86400 fall on different days.
        val diffInDays = this / TimeUnit.DAYS.toSeconds(1)
        val finalDiffInDays = timestamp / TimeUnit.DAYS.toSeconds(1)

        return diffInDays == finalDiffInDays
    } else false
}

/**
 * Возвращает дату в формате [pattern]. По умолчанию yyyy-MM-dd
 */
fun Date.getDateFormatted(pattern: String = "yyyy-MM-dd"): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

val Date.age: Int
    get() {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        dob.time = this

        val curYear = today.get(Calendar.YEAR)
        val dobYear = dob.get(Calendar.YEAR)

        var age = curYear - dobYear

        // The year difference is reduced by one while this year's birthday is still ahead. Born 15
        // June 2000 and checked on 10 June 2024 gives 24 - 1 = 23.
        if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH) || dob.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
            age--
        }
        return age
    }

fun currentTimestamp() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

fun Long.getTimeFromTimestamp(withSeconds: Boolean = false): String = Calendar.getInstance(Locale.getDefault()).apply {
    // The receiver is in seconds and is converted to milliseconds. The clock fields are then read
    // in the default time zone.
    timeInMillis = TimeUnit.SECONDS.toMillis(this@getTimeFromTimestamp)
}.let {
    val seconds = it[Calendar.SECOND]
    val minutes = it[Calendar.MINUTE]
    val hours = it[Calendar.HOUR_OF_DAY]
    // Without withSeconds the pattern has only two fields and the extra seconds argument is
    // ignored. For example, 3661 seconds past midnight gives "01:01", or "01:01:01" with seconds.
    String.format(Locale.getDefault(), "%02d:%02d" + (if (withSeconds) ":%02d" else ""), hours, minutes, seconds)
}

fun Long.getTimeFromMs(withSeconds: Boolean = false): String = Calendar.getInstance(Locale.getDefault()).apply {
    timeInMillis = this@getTimeFromMs
}.let {
    val seconds = it[Calendar.SECOND]
    val minutes = it[Calendar.MINUTE]
    val hours = it[Calendar.HOUR_OF_DAY]
    String.format(Locale.getDefault(), "%02d:%02d" + (if (withSeconds) ":%02d" else ""), hours, minutes, seconds)
}
