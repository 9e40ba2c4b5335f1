/*
 * Holds what the confirmation screen returned, plus the purchase it was launched for.
 */
package ru.jaltanor.mobile.billing.yookassa.confirmcontract

import android.content.Intent

import ru.jaltanor.mobile.models.billing.AndroidBuy

data class YooConfirmContractResult(
    val resultCode: Int,
    val data: Intent?,
    val androidBuy: AndroidBuy
)
