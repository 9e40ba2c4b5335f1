/*
 * Converts server reward status integers into named states.
 */
package ru.jaltanor.mobile.api.response.advent

enum class RewardStatus(val serverCode: Int) {
    Unknown(-1),
    NotRewarded(0),
    Rewarded(1);

    companion object {
        /**
         * Any unmatched code, such as 2, gives Unknown.
         */
        fun from(findValue: Int): RewardStatus = values().find { it.serverCode == findValue } ?: Unknown
    }
}
