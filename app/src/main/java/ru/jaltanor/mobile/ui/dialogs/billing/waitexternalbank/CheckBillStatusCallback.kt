/*
 * Contract through which the bill-status dialog reports the payment outcome.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank

interface CheckBillStatusCallback {
    fun onSuccess()

    fun onCanceled()

    fun onError()
}
