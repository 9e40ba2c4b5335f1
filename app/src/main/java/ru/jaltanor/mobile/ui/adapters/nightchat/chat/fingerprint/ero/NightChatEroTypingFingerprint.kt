/*
 * Matches chat items flagged as typing and shows them with the item_night_chat_ero_typing layout.
 * getViewHolder inflates that layout and wraps it in a ViewHolder that adds no binding of its own.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

/**
 * Отпечаток индикатора набора сообщения.
 */
class NightChatEroTypingFingerprint : NightChatMessageBaseFingerprint() {

    /**
     * Only isTyping is checked, so the event, sender, image and button fields of these items play
     * no part in the match.
     */
    override fun isRelativeItem(item: Item): Boolean {
        return item is NightChatMessageItem && item.isTyping
    }

    override val layoutId: Int get() = R.layout.item_night_chat_ero_typing


    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMessageItem> {
        val view = layoutInflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : NightChatMessageBaseViewHolder(view)
}
