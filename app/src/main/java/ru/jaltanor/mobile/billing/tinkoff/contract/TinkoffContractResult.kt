/*
 * What TinkoffContract returns: result code, intent and the launched purchase.
 */
package ru.jaltanor.mobile.billing.tinkoff.contract

import android.content.Intent
import ru.jaltanor.mobile.models.billing.AndroidBuy

data class TinkoffContractResult(
    val resultCode: Int,
    val data: Intent?,
    val androidBuy: AndroidBuy
)
