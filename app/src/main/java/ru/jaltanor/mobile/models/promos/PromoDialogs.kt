/*
 * Promo settings for dialogs, holding one nullable dialog button.
 */
package ru.jaltanor.mobile.models.promos

data class PromoDialogs(
    val button: PromoDialogButton?
)
