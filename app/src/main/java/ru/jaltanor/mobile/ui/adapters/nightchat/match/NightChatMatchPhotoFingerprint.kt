/*
 * Builds rows for NightChatMatchPhotoItem whose root view is itself the image. onBind hands
 * photoUrl to Glide, which loads it straight into the root, so the layout's root has to be an
 * ImageView for this overload of into.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.match

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemNightChatMatchPhotoBinding

/**
 * A photo of the night chat match, the whole row being the image.
 */
class NightChatMatchPhotoFingerprint : ItemFingerprint<NightChatMatchPhotoItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatMatchPhotoItem>() {
        // Photos are told apart by their url. Two items with the same url count as one row, and a
        // changed url means a remove plus an insert rather than a rebind.
        override fun areItemsTheSame(oldItem: NightChatMatchPhotoItem, newItem: NightChatMatchPhotoItem): Boolean = oldItem.photoUrl == newItem.photoUrl
        override fun areContentsTheSame(oldItem: NightChatMatchPhotoItem, newItem: NightChatMatchPhotoItem): Boolean = oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.list_item_night_chat_match_photo

    override fun isRelativeItem(item: Item): Boolean = item is NightChatMatchPhotoItem

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatMatchPhotoItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    class ViewHolder(view: View) : BaseViewHolder<NightChatMatchPhotoItem>(view) {
        private val binding by viewBinding(ListItemNightChatMatchPhotoBinding::bind)

        override fun onBind(item: NightChatMatchPhotoItem) {
            super.onBind(item)
            // Glide.with(view) ties the request to that view's lifecycle. Loading into the same
            // view again on a rebind replaces the earlier request for that target.
            Glide.with(binding.root).load(item.photoUrl).into(binding.root)
        }
    }
}
