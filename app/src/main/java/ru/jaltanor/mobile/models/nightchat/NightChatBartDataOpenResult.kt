/*
 * Maps the server's open-result string onto a fixed set of singleton results, each holding the
 * exact string it is matched by.
 */
package ru.jaltanor.mobile.models.nightchat

sealed class NightChatBartDataOpenResult(val serverResult: String) {
    object Failed :
        NightChatBartDataOpenResult("failed")

    object Requested :
        NightChatBartDataOpenResult("requested")

    object Matched :
        NightChatBartDataOpenResult("matched")

    object Rejected :
        NightChatBartDataOpenResult("rejected")

    object ByTimeout :
        NightChatBartDataOpenResult("by_timeout")

    object Unknown :
        NightChatBartDataOpenResult("unknown")

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unlisted string, including "unknown",
         * yields Unknown.
         */
        fun from(serverResult: String): NightChatBartDataOpenResult {
            return when (serverResult) {
                Failed.serverResult -> Failed
                Requested.serverResult -> Requested
                Matched.serverResult -> Matched
                Rejected.serverResult -> Rejected
                ByTimeout.serverResult -> ByTimeout
                else -> Unknown
            }
        }
    }
}
