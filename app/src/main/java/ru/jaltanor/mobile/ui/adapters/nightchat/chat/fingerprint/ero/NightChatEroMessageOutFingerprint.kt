/*
 * Adapter fingerprint that picks out outgoing text messages from the current user and renders them
 * in the ero message layout. The adapter asks isRelativeItem to match an item, then getViewHolder
 * inflates the layout and passes the menu callback on. Each bind fills in the message text, reply
 * preview and time. A long press on the message text sends the bound item to that callback.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setLinkColor
import ru.jaltanor.mobile._new.core.extensions.setTextOrHide
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.databinding.ItemNightChatMessageOutEroBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

class NightChatEroMessageOutFingerprint(
    private val menu: (NightChatMessageItem) -> Unit,
) : NightChatMessageBaseFingerprint() {

    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatMessageItem
                && item.event is NightChatBartDataEvent.MessageText
                && item.isFromMe == true

    override val layoutId: Int get() = R.layout.item_night_chat_message_out_ero

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMessageItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false), menu)

    inner class ViewHolder(
        view: View,
        private val menu: (NightChatMessageItem) -> Unit,
    ) : NightChatMessageBaseViewHolder(view) {
        val binding by viewBinding(ItemNightChatMessageOutEroBinding::bind)

        init {
            // The lambda reads item when the press happens, so it acts on whichever message is
            // bound at that moment, not at construction.
            binding.etvMessage.setOnLongClickListener {
                menu(item)
                true
            }
        }

        override fun onBind(item: NightChatMessageItem) {
            super.onBind(item)
            with(binding) {
                // This cast holds only because isRelativeItem admits just MessageText events.
                val messageText = item.event as NightChatBartDataEvent.MessageText
                val message = messageText.message
                etvMessage.setText(message)
                etvMessage.setLinkColor(R.color.text_dark)
                // A null reply hides the reply line instead of showing empty text.
                etvReplyMessage.setTextOrHide(item.reply?.text)
                tvMessageTime.text = item.time
                updateState(tvMessageTime, item)
            }
        }
    }
}
