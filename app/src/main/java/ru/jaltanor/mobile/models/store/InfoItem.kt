/*
 * List item holding a single string resource id for its info text.
 */
package ru.jaltanor.mobile.models.store

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class InfoItem(
    val infoRes: Int,
) : Item
