package ru.jaltanor.mobile.models.nightchat

import com.google.gson.annotations.SerializedName

/**
 * A missing payload leaves the event null, so readers must null-check it. The event goes out under
 * the key "data".
 */
data class NightChatBartData(
    val type: String,
    @SerializedName("data")
    val event: NightChatBartDataEvent? = null
)
