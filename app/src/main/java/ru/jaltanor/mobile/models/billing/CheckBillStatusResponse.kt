/*
 * Holds the raw integer status, which BillStatus.from can convert.
 */
package ru.jaltanor.mobile.models.billing

data class CheckBillStatusResponse(
    val status: Int
)
