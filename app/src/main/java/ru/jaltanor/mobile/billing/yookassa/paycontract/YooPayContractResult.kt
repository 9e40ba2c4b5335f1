/*
 * Carries the raw result code and intent returned by the tokenization screen.
 */
package ru.jaltanor.mobile.billing.yookassa.paycontract

import android.content.Intent

data class YooPayContractResult(
    val resultCode: Int,
    val data: Intent?
)
