/*
 * Turns dialog items into list rows. The fingerprint claims items of that type, inflates the row
 * layout and builds a view holder that shows avatar, name, last message and time. The diff
 * callback matches rows by botId. The click lambda passed to the constructor is handed to every
 * holder, which calls it with the item it shows.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getString
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemNightChatEroDialogBinding

class NightChatEroDialogFingerprint(
    private val go: (NightChatEroDialogItem) -> Unit
) : ItemFingerprint<NightChatEroDialogItem> {

    override fun isRelativeItem(item: Item): Boolean = item is NightChatEroDialogItem

    override val layoutId: Int get() = R.layout.item_night_chat_ero_dialog

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroDialogItem>() {
        // Matching on botId lets a dialog whose last message changed count as the same row,
        // updated in place rather than removed and reinserted.
        override fun areItemsTheSame(oldItem: NightChatEroDialogItem, newItem: NightChatEroDialogItem): Boolean =
            oldItem.botId == newItem.botId

        // Data class equality compares all nine fields, so a change in age or blocked also rebinds
        // the row, even though neither is displayed.
        override fun areContentsTheSame(oldItem: NightChatEroDialogItem, newItem: NightChatEroDialogItem): Boolean =
            oldItem == newItem
    }

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatEroDialogItem> {
        return ViewHolder(layoutInflater.inflate(layoutId, parent, false), go)
    }

    class ViewHolder(
        view: View,
        private val go: (NightChatEroDialogItem) -> Unit
    ) : BaseViewHolder<NightChatEroDialogItem>(view) {

        val binding by viewBinding(ItemNightChatEroDialogBinding::bind)

        init {
            // The listener is set once per holder, and item is read when the row is clicked, so a
            // recycled holder passes the item it currently shows.
            binding.root.setOnClickListener { go(item) }
        }

        override fun onBind(item: NightChatEroDialogItem) {
            super.onBind(item)

            with(binding) {
                ivAvatar.glide(item.avatar)
                tvName.text = item.name
                // A message from the user is formatted through the from-you string resource; other
                // messages, null included, are set as they are.
                tvMessage.text = if (item.lastMessageIsFromMe)
                    tvMessage.getString(R.string.night_chat_ero_dialogs_from_you, item.lastMessageText)
                else item.lastMessageText
                tvTime.text = item.lastMessageTime
            }
        }
    }
}
