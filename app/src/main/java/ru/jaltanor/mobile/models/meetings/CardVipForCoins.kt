/*
 * Adapter Item for a VIP-for-coins card, with its price and affordability flag.
 */
package ru.jaltanor.mobile.models.meetings

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class CardVipForCoins(
    val id: Int,
    val price: Int,
    val enoughMoney: Boolean
) : Item
