/*
 * Gson-mapped QR code data: its text and an image URL, either of which may be null.
 */
package ru.jaltanor.mobile.api.response.promocodes

import com.google.gson.annotations.SerializedName

data class PromoCodeQrCode(
    @SerializedName("text") val text: String?,
    @SerializedName("image_url") val imageUrl: String?
)
