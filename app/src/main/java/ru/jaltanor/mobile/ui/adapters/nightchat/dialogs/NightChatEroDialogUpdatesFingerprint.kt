/*
 * Builds the rows for NightChatEroDialogUpdatesItem in a list adapter. isRelativeItem picks the
 * item by its type, and getViewHolder inflates the layout and passes go into the holder. The
 * holder's single click listener hands back whatever item it holds at the moment of the tap.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemNightChatEroDialogUpdatesBinding

/**
 * The pinned "updates" row at the end of the dialogs list; a tap hands it to go.
 */
class NightChatEroDialogUpdatesFingerprint(
    private val go: (NightChatEroDialogUpdatesItem) -> Unit
) : ItemFingerprint<NightChatEroDialogUpdatesItem> {

    override fun isRelativeItem(item: Item): Boolean = item is NightChatEroDialogUpdatesItem

    override val layoutId: Int get() = R.layout.item_night_chat_ero_dialog_updates

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroDialogUpdatesItem>() {
        // Rows with the same id are the same row, so a changed item that keeps its id is rebound
        // in place instead of being removed and added again.
        override fun areItemsTheSame(oldItem: NightChatEroDialogUpdatesItem, newItem: NightChatEroDialogUpdatesItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NightChatEroDialogUpdatesItem, newItem: NightChatEroDialogUpdatesItem): Boolean =
            oldItem == newItem
    }

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatEroDialogUpdatesItem> {
        return ViewHolder(layoutInflater.inflate(layoutId, parent, false), go)
    }

    class ViewHolder(
        view: View,
        private val go: (NightChatEroDialogUpdatesItem) -> Unit
    ) : BaseViewHolder<NightChatEroDialogUpdatesItem>(view) {

        val binding by viewBinding(ItemNightChatEroDialogUpdatesBinding::bind)

        init {
            // Set once at creation, but item is read only when the tap happens, so after the
            // holder is rebound a tap passes the new item.
            binding.root.setOnClickListener { go(item) }
        }
    }
}
