/*
 * Item holding only an id; default instances, with id Int.MIN_VALUE, are equal.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.dialogs

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class NightChatEroDialogUpdatesItem(
    val id: Int = Int.MIN_VALUE
) : Item
