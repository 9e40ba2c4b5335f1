/*
 * One dialog row; botId is its identity in the diff, and the last-message fields are nullable.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.dialogs

import ru.jaltanor.mobile._new.ui.core.adapter.Item

data class NightChatEroDialogItem(
    val botId: Long,
    val name: String,
    val age: Int,
    val avatar: String,
    val blocked: Boolean,
    val lastMessageId: Long?,
    val lastMessageText: String?,
    val lastMessageIsFromMe: Boolean,
    val lastMessageTime: String?
) : Item
