/*
 * Gson product model; SerializedName maps snake_case keys such as "btn_text" and "old_price".
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotHistoryResponseProduct (
    val id: Long,
    val count: Int?,
    val type: Int,
    val text: String?,
    @SerializedName("btn_text") val buttonText: String?,
    val badge: String?,
    val name: String?,
    val icon: String?,
    val price: Int,
    @SerializedName("old_price") val oldPrice: Int?,
    @SerializedName("need_photo") val needPhoto: String,
    val enabled: Boolean,
)
