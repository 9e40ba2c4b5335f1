/*
 * Matches incoming chat messages that carry both a picture and a button, and binds them to the
 * item_night_chat_photo_button_message_in_ero layout. isRelativeItem picks the items, and
 * getViewHolder inflates the layout and passes buttonClick to each new ViewHolder. onBind fills in
 * the picture, text, time and button label, and a tap anywhere on the row sends the item and its
 * adapter position to that callback.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.chat.fingerprint.ero

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setLinkColor
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.databinding.ItemNightChatPhotoButtonMessageInEroBinding
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageState
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.base.NightChatMessageBaseViewHolder

/**
 * Отпечаток входящего фото сообщения с кнопкой.
 */
class NightChatEroPhotoButtonMessageInFingerprint(
    private val buttonClick: (NightChatMessageItem, position: Int) -> Unit,
) : NightChatMessageBaseFingerprint() {

    /**
     * Every condition must hold: a NightChatMessageItem with a MessageText event, isFromMe equal
     * to false, image passing isNotNullAndBlank, and at least one of buttonDeeplink or buttonText
     * passing it. An item with a deeplink but no button text still matches.
     */
    override fun isRelativeItem(item: Item): Boolean {
        return item is NightChatMessageItem
                && item.event is NightChatBartDataEvent.MessageText
                && item.isFromMe == false
                && (item.buttonDeeplink.isNotNullAndBlank() || item.buttonText.isNotNullAndBlank())
                && item.image.isNotNullAndBlank()
    }

    override val layoutId: Int get() = R.layout.item_night_chat_photo_button_message_in_ero

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMessageItem> {
        val view = layoutInflater.inflate(layoutId, parent, false)
        return ViewHolder(view, buttonClick)
    }

    inner class ViewHolder(
        view: View,
        private val buttonClick: (NightChatMessageItem, Int) -> Unit,
    ) : NightChatMessageBaseViewHolder(view) {
        val binding by viewBinding(ItemNightChatPhotoButtonMessageInEroBinding::bind)

        override fun onBind(item: NightChatMessageItem) {
            super.onBind(item)
            // This cast cannot fail for items chosen by isRelativeItem, because it already
            // required a MessageText event.
            val event = item.event as NightChatBartDataEvent.MessageText
            // The picture is blurred only while state is None. Any other state loads it with no
            // transformations, so rebinding after a state change replaces the blurred image with a
            // clear one.
            binding.simImage.glide(
                url = item.image,
                transformations = if (item.state == NightChatMessageState.None) listOf(
                    BlurTransformation(12, 5)
                ) else emptyList()
            )
            binding.etvMessage.text = event.message
            binding.etvMessage.setLinkColor(R.color.white)
            binding.tvMessageTime.text = item.time
            binding.tvButtonText.text = item.buttonText

        }

        /**
         * The listener is set once per holder and reads item and bindingAdapterPosition at click
         * time. A recycled holder therefore reports whatever it shows when it is tapped.
         */
        init {
            binding.root.setOnClickListener {
                buttonClick(item, bindingAdapterPosition)
            }
        }
    }
}
