/*
 * Holds only the success flag of a promo VIP request response.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class RustorePromoGetVip(
    val success: Boolean
)
