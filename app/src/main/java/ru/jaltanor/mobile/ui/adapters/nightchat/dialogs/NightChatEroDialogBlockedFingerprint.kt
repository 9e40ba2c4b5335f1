/*
 * Shows blocked bots in the chat list with an avatar, a name and an unblock button. isRelativeItem
 * claims items whose blocked flag is set. diffUtil tells list updates which rows are the same bot
 * and whether they changed. Each ViewHolder loads the avatar through glide and passes the bound
 * item to the unblock callback when the button is pressed.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemNightChatEroDialogBlockedBinding

/**
 * Отпечаток заблокированного бота в списке чатов.
 */
class NightChatEroDialogBlockedFingerprint(
    private val unblock: (NightChatEroDialogItem) -> Unit,
) : ItemFingerprint<NightChatEroDialogItem> {

    /**
     * Identity rests on botId alone. A bot whose name or avatar changes counts as the same row
     * with changed contents, so it is rebound rather than removed and added again.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroDialogItem>() {
        override fun areItemsTheSame(oldItem: NightChatEroDialogItem, newItem: NightChatEroDialogItem): Boolean {
            return oldItem.botId == newItem.botId
        }

        override fun areContentsTheSame(oldItem: NightChatEroDialogItem, newItem: NightChatEroDialogItem): Boolean {
            return oldItem == newItem
        }
    }

    override val layoutId: Int get() = R.layout.item_night_chat_ero_dialog_blocked

    /**
     * Items with blocked set to false are not matched here.
     */
    override fun isRelativeItem(item: Item) = item is NightChatEroDialogItem && item.blocked

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatEroDialogItem> {
        val view = layoutInflater.inflate(layoutId, parent, false)
        return ViewHolder(view, unblock)
    }

    inner class ViewHolder(
        view: View,
        private val unblock: (NightChatEroDialogItem) -> Unit,
    ) : BaseViewHolder<NightChatEroDialogItem>(view) {
        val binding by viewBinding(ItemNightChatEroDialogBlockedBinding::bind)

        override fun onBind(item: NightChatEroDialogItem) {
            super.onBind(item)
            binding.ivAvatar.glide(item.avatar)
            binding.tvName.text = item.name
        }

        init {
            binding.btnUnblock.setOnClickListener {
                unblock(item)
            }
        }
    }
}
