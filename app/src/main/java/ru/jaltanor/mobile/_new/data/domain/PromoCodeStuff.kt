/*
 * Maps a server integer to an enum value, returning UNKNOWN for null or any unlisted number.
 */
package ru.jaltanor.mobile._new.data.domain

enum class PromoCodeStuff(var serverValue: Int) {
    UNKNOWN(Int.MIN_VALUE),
    VIP(1),
    FM(2);

    companion object {
        fun from(value: Int?) = PromoCodeStuff.values().firstOrNull { it.serverValue == value } ?: PromoCodeStuff.UNKNOWN
    }
}
