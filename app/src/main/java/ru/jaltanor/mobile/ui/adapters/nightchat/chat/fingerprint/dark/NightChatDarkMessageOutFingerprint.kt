/*
 * Draws the user's own text messages in the dark night chat style. It mirrors the incoming
 * fingerprint but matches isFromMe == true and uses the outgoing layout. On bind it sets the
 * message text, colors links with text_dark, and fills the time label, then adds a status icon. A
 * long press on the message hands the current item to the menu callback.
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
import ru.jaltanor.mobile.databinding.ItemNightChatMessageOutDarkBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

class NightChatDarkMessageOutFingerprint(private val menu: (NightChatMessageItem) -> Unit) :
    NightChatMessageBaseFingerprint() {

    /**
     * Only an explicit true counts as outgoing, so an item with isFromMe false, or null where
     * allowed, is left for other fingerprints.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatMessageItem && item.event is NightChatBartDataEvent.MessageText && item.isFromMe == true

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatMessageItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false), menu)

    override val layoutId: Int
        get() = R.layout.item_night_chat_message_out_dark

    inner class ViewHolder(view: View, private val menu: (NightChatMessageItem) -> Unit) :
        NightChatMessageBaseViewHolder(view) {

        val binding: ItemNightChatMessageOutDarkBinding by viewBinding { ItemNightChatMessageOutDarkBinding.bind(itemView) }

        init {
            // Because the click listener reads item at click time, one listener serves every item
            // this holder is later bound to. The true result consumes the long press.
            binding.etvMessage.setOnLongClickListener { menu.invoke(item); true }
        }

        override fun onBind(item: NightChatMessageItem) {
            super.onBind(item)
            // This cast depends on isRelativeItem having admitted MessageText events alone.
            binding.etvMessage.text = (item.event as NightChatBartDataEvent.MessageText).message
            // Links use text_dark here, while incoming messages use white.
            binding.etvMessage.setLinkColor(R.color.text_dark)

            binding.tvMessageTime.text = item.time
            updateState(binding.tvMessageTime, item)
        }
    }
}
