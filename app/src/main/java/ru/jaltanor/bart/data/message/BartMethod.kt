/*
 * Maps method strings from the server onto a closed set of singleton method objects.
 */
package ru.jaltanor.bart.data.message

sealed class BartMethod(val serverMethod: String) {
    companion object {
        /**
         * Null or any unlisted string, including "unknown" itself, falls through to Unknown.
         */
        fun from(serverMethod: String?) = when (serverMethod) {
            Join.serverMethod -> Join
            Leave.serverMethod -> Leave
            Ping.serverMethod -> Ping
            else -> Unknown
        }
    }

    object Unknown : BartMethod("unknown")
    object Join : BartMethod("join")
    object Leave : BartMethod("leave")
    object Ping : BartMethod("ping")
}
