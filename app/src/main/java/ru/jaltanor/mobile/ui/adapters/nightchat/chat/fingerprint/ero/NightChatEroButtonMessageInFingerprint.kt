/*
 * Picks out incoming text messages that carry a button and binds them into the button layout.
 * isRelativeItem decides which items reach this fingerprint, and getViewHolder inflates layoutId
 * and hands the constructor's buttonClick to each new ViewHolder. onBind fills the message, reply,
 * time and button label, then calls updateState. Clicks are wired once in init and report
 * whichever item is bound at click time.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setLinkColor
import ru.jaltanor.mobile._new.core.extensions.setTextOrHide
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.databinding.ItemNightChatButtonMessageInEroBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

/**
 * Shows an incoming text message with a button; every item it accepts also satisfies
 * NightChatEroMessageInFingerprint.
 */
class NightChatEroButtonMessageInFingerprint(
    private val buttonClick: (NightChatMessageItem) -> Unit
) : NightChatMessageBaseFingerprint() {

    /**
     * Either button field is enough, so an item with a usable buttonDeeplink but no buttonText
     * still matches, and tvButtonText then gets that buttonText unchanged.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatMessageItem
                && item.event is NightChatBartDataEvent.MessageText
                && item.isFromMe == false
                && (item.buttonDeeplink.isNotNullAndBlank() || item.buttonText.isNotNullAndBlank())

    override val layoutId: Int get() = R.layout.item_night_chat_button_message_in_ero

    /**
     * Inflated with attachToRoot false, since the list attaches the view to parent later rather
     * than here.
     */
    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMessageItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false), buttonClick)

    inner class ViewHolder(
        view: View,
        private val buttonClick: (NightChatMessageItem) -> Unit
    ) : NightChatMessageBaseViewHolder(view) {
        val binding by viewBinding(ItemNightChatButtonMessageInEroBinding::bind)

        init {
            // Set once per holder; item is read at click time, so the callback gets whichever
            // message is bound then.
            binding.llButtonContainer.setOnClickListener {
                buttonClick.invoke(item)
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
                etvMessage.setLinkColor(R.color.white)
                // A message without a reply passes null here, because item.reply?.text is null, so
                // setTextOrHide gets null rather than an empty string.
                etvReplyMessage.setTextOrHide(item.reply?.text)
                tvMessageTime.text = item.time
                tvButtonText.text = item.buttonText
                // Runs last, after tvMessageTime has its text, and receives that same view; the
                // plain incoming holder skips this call.
                updateState(tvMessageTime, item)
            }
        }
    }
}
