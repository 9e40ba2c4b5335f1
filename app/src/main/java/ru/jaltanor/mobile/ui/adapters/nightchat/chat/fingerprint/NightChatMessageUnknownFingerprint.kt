/*
 * Supplies a catch-all row for night chat messages. It accepts any NightChatMessageItem, inflates
 * one fixed layout and binds no data, so the row shows only what that layout holds.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

class NightChatMessageUnknownFingerprint : NightChatMessageBaseFingerprint() {
    /**
     * There is no check on event, sender or typing, so this overlaps every other night chat
     * fingerprint. Which one is used depends on the order in which the adapter tries them.
     */
    override fun isRelativeItem(item: Item): Boolean = item is NightChatMessageItem

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatMessageItem> = ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    override val layoutId: Int
        get() = R.layout.item_night_chat_message_unknown

    inner class ViewHolder(view: View) : NightChatMessageBaseViewHolder(view)
}
