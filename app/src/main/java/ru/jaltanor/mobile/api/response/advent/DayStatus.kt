/*
 * Converts server day status integers into named states.
 */
package ru.jaltanor.mobile.api.response.advent

/**
 * Enum that represents response day status int code
 */
enum class DayStatus(val serverCode: Int) {
    Unknown(-1),
    PastDayMissed(1),
    PastDayRewarded(2),
    TodayTaskIncomplete(3),
    TodayTaskComplete(4),
    TodayRewarded(5),
    FutureDay(6),
    TodayNoPhoto(7),
    PastDayComplete(8);

    companion object {
        /**
         * Searches all values linearly, so from(4) gives TodayTaskComplete and from(0) gives
         * Unknown.
         */
        fun from(findValue: Int): DayStatus = values().find { it.serverCode == findValue } ?: Unknown
    }
}
