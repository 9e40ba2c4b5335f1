/*
 * Draws incoming text messages in the dark night chat style. An item is routed here only when it
 * carries a MessageText event and isFromMe is false. The holder shows the text, a white link
 * color, the time and a status icon, and it passes the item to the menu callback on a long press.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.dark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setLinkColor
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.databinding.ItemNightChatMessageInDarkBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

class NightChatDarkMessageInFingerprint(private val menu: (NightChatMessageItem) -> Unit) : NightChatMessageBaseFingerprint() {

    /**
     * The explicit == false means that a null isFromMe, where the type allows one, matches neither
     * this fingerprint nor the outgoing one.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatMessageItem && item.event is NightChatBartDataEvent.MessageText && item.isFromMe == false



    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMessageItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false), menu)

    override val layoutId: Int
        get() = R.layout.item_night_chat_message_in_dark

    inner class ViewHolder(view: View, private val menu: (NightChatMessageItem) -> Unit) : NightChatMessageBaseViewHolder(view) {

        val binding: ItemNightChatMessageInDarkBinding by viewBinding { ItemNightChatMessageInDarkBinding.bind(itemView) }

        init {
            // The listener is set once per holder, and the lambda reads item at click time, so it
            // reports the item bound last. Returning true consumes the long press.
            binding.etvMessage.setOnLongClickListener { menu.invoke(item); true }
        }

        override fun onBind(item: NightChatMessageItem) {
            super.onBind(item)
            // The cast is valid only because isRelativeItem lets MessageText events through and
            // nothing else; any other event would throw ClassCastException here.
            binding.etvMessage.text = (item.event as NightChatBartDataEvent.MessageText).message
            binding.etvMessage.setLinkColor(R.color.white)

            binding.tvMessageTime.text = item.time
            updateState(binding.tvMessageTime, item)

        }
    }
}
