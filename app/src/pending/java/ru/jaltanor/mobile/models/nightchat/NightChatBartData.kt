package ru.jaltanor.mobile.models.nightchat

/**
 * A missing payload leaves data null, so readers must null-check it.
 */
data class NightChatBartData(
    val type: String,
    val data: NightChatBartDataEvent? = null
)
