/*
 * Supplies the list adapter with a row type for store info items: it claims any InfoItem, inflates
 * the info-row layout and shows the item's string resource. The adapter uses the diff callback to
 * match old and new rows when the list changes.
 */
package ru.jaltanor.mobile.ui.adapters.likes.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemCoinsStoreInfoBinding
import ru.jaltanor.mobile.models.store.InfoItem

class CoinsStoreInfoFingerprint : ItemFingerprint<InfoItem> {

    override val diffUtil =
        object : DiffUtil.ItemCallback<InfoItem>() {
            override fun areItemsTheSame(oldItem: InfoItem, newItem: InfoItem): Boolean {
                // Rows count as the same item when they show the same string resource, even if
                // other fields differ; a change in other fields only counts as a content change.
                return oldItem.infoRes == newItem.infoRes
            }

            override fun areContentsTheSame(oldItem: InfoItem, newItem: InfoItem): Boolean {
                return oldItem == newItem
            }
        }

    override fun isRelativeItem(item: Item): Boolean {
        return item is InfoItem
    }

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<InfoItem> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }


    override val layoutId: Int get() = R.layout.item_coins_store_info

    inner class ViewHolder(view: View) : BaseViewHolder<InfoItem>(view) {
        private val binding: ItemCoinsStoreInfoBinding by viewBinding(ItemCoinsStoreInfoBinding::bind)

        override fun onBind(item: InfoItem) {
            super.onBind(item)
            // infoRes is a string resource id, so setText(Int) resolves it against the view's
            // resources.
            binding.tvInfo.setText(item.infoRes)
        }
    }
}
