/*
 * Parsed skip reply holding a success flag, nullable error text and nullable payload.
 */
package ru.jaltanor.mobile.api.response.nightchat.dark

data class NightChatSkipResponse(
    val success: Boolean,
    val error: String?,
    val data: NightChatSkipResponseData?
)
