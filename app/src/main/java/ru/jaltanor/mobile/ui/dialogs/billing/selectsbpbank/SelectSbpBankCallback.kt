/*
 * Reports how the bank-picking dialog ended: picked, other bank, cancelled, or empty.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank

interface SelectSbpBankCallback {
    fun onSelected(sbpBank: SbpBank)
    fun onOtherBank()
    fun onCancel()
    fun onEmptyBanks()
}
