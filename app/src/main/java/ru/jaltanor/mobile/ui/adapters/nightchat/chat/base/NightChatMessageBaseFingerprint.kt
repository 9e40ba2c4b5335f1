package ru.jaltanor.mobile.ui.adapters.nightchat.chat.base

import androidx.recyclerview.widget.DiffUtil

import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

/**
 * Common part of the night-chat message rows: a message is the same row while its id stays, and
 * is bound again when any of its fields changes.
 */
abstract class NightChatMessageBaseFingerprint : ItemFingerprint<NightChatMessageItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatMessageItem>() {
        override fun areItemsTheSame(oldItem: NightChatMessageItem, newItem: NightChatMessageItem): Boolean =
            oldItem.messageId == newItem.messageId

        override fun areContentsTheSame(oldItem: NightChatMessageItem, newItem: NightChatMessageItem): Boolean =
            oldItem == newItem
    }
}
