/*
 * Configuration of one promo, keyed by id; version serves v1 payloads, which v2 moves into
 * show_options, and every section may be null.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoConfig(
    val id: String,
    @Deprecated("Используется в v1. В v2 перенесено в show_options")
    val version: PromoVersion?,
    @SerializedName("show_options")
    val showOptions: PromoShowOptions?,
    val meetings: PromoMeetings?,
    val likes: PromoLikes?,
    val chat: PromoChat?,
    val dialogs: PromoDialogs?
)
