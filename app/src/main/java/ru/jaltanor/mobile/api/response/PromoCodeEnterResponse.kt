/*
 * Promo code entry reply: a success flag plus nullable item and error fields.
 */
package ru.jaltanor.mobile.api.response

import com.google.gson.annotations.SerializedName

data class PromoCodeEnterResponse(
    val success: Boolean,
    @SerializedName("stuff")
    val stuff: String?,
    @SerializedName("stuff_type")
    val stuffType: Int?,
    @SerializedName("error")
    val errorCode: Int?,
    @SerializedName("error_descr")
    val errorMessage: String?
)
