package ru.jaltanor.mobile.api.response.nightchat.dark

/**
 * Same envelope shape as the open response; data and error can be null.
 */
data class NightChatSearchResponse(
    val success: Boolean,
    val error: String?,
    val data: NightChatSearchResponseData?
)
