/*
 * Root of the promo payload: the list of PromoConfig entries.
 */
package ru.jaltanor.mobile.models.promos

data class PromoData (
    val promos: List<PromoConfig>
)
