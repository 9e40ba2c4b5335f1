/*
 * Holds one bank app offered for an SBP payment, shown as a list item.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank

import android.graphics.drawable.Drawable

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class SbpBank(
    val name: String,
    val packageName: String,
    val icon: Drawable,
    val deeplink: String
) : Item
