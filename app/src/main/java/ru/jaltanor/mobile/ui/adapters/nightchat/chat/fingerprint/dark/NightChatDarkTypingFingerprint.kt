/*
 * Shows the typing indicator row in the dark night chat style, from a static layout with no
 * per-item binding.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.dark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

class NightChatDarkTypingFingerprint : NightChatMessageBaseFingerprint() {


    /**
     * Only isTyping is checked, so a typing item that also carries a MessageText event would match
     * the message fingerprints as well; the adapter's order decides which one applies.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatMessageItem && item.isTyping

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatMessageItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    override val layoutId: Int
        get() = R.layout.item_night_chat_dark_typing

    inner class ViewHolder(view: View) : NightChatMessageBaseViewHolder(view)
}
