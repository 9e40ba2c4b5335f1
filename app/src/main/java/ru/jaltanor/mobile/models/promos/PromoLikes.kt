/*
 * Promo settings for likes, wrapping the nullable incoming-likes block.
 */
package ru.jaltanor.mobile.models.promos

data class PromoLikes(
    val incoming: PromoIncomingLikes?
)
