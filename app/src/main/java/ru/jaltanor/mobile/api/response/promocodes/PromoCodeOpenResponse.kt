/*
 * Gson reply carrying a success flag and one opened PromoCode.
 */
package ru.jaltanor.mobile.api.response.promocodes

data class PromoCodeOpenResponse(
    val success: Boolean,
    val data: PromoCode
)
