/*
 * Holds one gift offer row; the fingerprints pick a layout by its type, match rows by productId
 * and rebind a row when any field differs.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.gifts

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class NightChatEroGiftItem(
    val productId: Long,
    val type: NightChatEroGiftType,
    val name: String?,
    val count: Int?,
    val icon: String?,
    val price: Int,
    val oldPrice: Int?,
    val buttonText: String?,
    val text: String?,
    val badge: String?,
    val enabled: Boolean,
) : Item
