/*
 * Picks out incoming text messages, binds their text, reply and time into the plain incoming
 * layout, and opens a menu when the message is long-pressed. isRelativeItem decides which items
 * reach this fingerprint, and getViewHolder passes the constructor's menu callback into each new
 * ViewHolder. The holder's init wires the long press once, and onBind refills the views on every
 * bind.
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
import ru.jaltanor.mobile.databinding.ItemNightChatMessageInEroBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

/**
 * Matches every incoming text message, including those the button fingerprint also accepts.
 */
class NightChatEroMessageInFingerprint(
    private val menu: (NightChatMessageItem, View) -> Unit,
) : NightChatMessageBaseFingerprint() {

    /**
     * There is no button condition here, so an item with buttonDeeplink or buttonText matches this
     * fingerprint and the button fingerprint alike.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatMessageItem
                && item.event is NightChatBartDataEvent.MessageText
                && item.isFromMe == false

    override val layoutId: Int get() = R.layout.item_night_chat_message_in_ero

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMessageItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false), menu)

    inner class ViewHolder(
        view: View,
        private val menu: (NightChatMessageItem, View) -> Unit,
    ) : NightChatMessageBaseViewHolder(view) {
        val binding by viewBinding(ItemNightChatMessageInEroBinding::bind)

        init {
            // Returning true consumes the long press, and the pressed etvMessage view is passed to
            // menu along with the item.
            binding.etvMessage.setOnLongClickListener {
                // item is read when the press happens, so a recycled holder reports the message
                // bound at that moment.
                menu(item, it)
                true
            }
        }

        override fun onBind(item: NightChatMessageItem) {
            super.onBind(item)
            with(binding) {
                // Cannot throw for items isRelativeItem accepted, since it requires a MessageText
                // event.
                val messageText = item.event as NightChatBartDataEvent.MessageText
                val message = messageText.message
                etvMessage.setText(message)
                // Links are white, as in the incoming button layout, while outgoing bubbles use a
                // dark colour.
                etvMessage.setLinkColor(R.color.white)
                etvReplyMessage.setTextOrHide(item.reply?.text)
                // Ends without updateState, which the button and outgoing holders call after
                // setting the time.
                tvMessageTime.text = item.time
            }
        }
    }
}
