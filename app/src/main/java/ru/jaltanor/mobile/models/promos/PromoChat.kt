/*
 * Promo settings for chat, holding a nullable list of popups.
 */
package ru.jaltanor.mobile.models.promos

data class PromoChat(
    val popups: List<PromoPopup>?
)
