/*
 * Pairs each open-up action with the response string it sends.
 */
package ru.jaltanor.mobile.models.nightchat

sealed class NightChatOpenUpType(val response: String? = null) {
    object Request : NightChatOpenUpType("accept")
    object Accept : NightChatOpenUpType("accept")
    object Decline : NightChatOpenUpType("decline")
}
