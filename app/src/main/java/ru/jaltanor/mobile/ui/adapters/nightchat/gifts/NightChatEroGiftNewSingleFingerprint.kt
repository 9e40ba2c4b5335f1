/*
 * Renders gift items of type SingleNew as list rows and sends taps to the buy callback. The list
 * adapter asks isRelativeItem whether this fingerprint owns an item, then calls getViewHolder to
 * inflate the row. It uses diffUtil to tell moved rows from changed ones. onBind fills the icon,
 * button label, info text and badge, then makes the row either tappable or dimmed and inert,
 * according to enabled.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.setTextOrHide
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemNightChatEroGiftNewSingleBinding

class NightChatEroGiftNewSingleFingerprint(
    private val buy: (NightChatEroGiftItem) -> Unit,
) : ItemFingerprint<NightChatEroGiftItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroGiftItem>() {
        // Rows are matched by productId alone, so an offer whose text or price changes keeps its
        // position and is rebound rather than replaced.
        override fun areItemsTheSame(oldItem: NightChatEroGiftItem, newItem: NightChatEroGiftItem): Boolean = oldItem.productId == newItem.productId

        // Data class equality checks every field: productId 7 going from enabled true to false is
        // the same item with new contents, so onBind runs again.
        override fun areContentsTheSame(oldItem: NightChatEroGiftItem, newItem: NightChatEroGiftItem): Boolean = oldItem == newItem
    }


    override fun isRelativeItem(item: Item) = item is NightChatEroGiftItem && item.type == NightChatEroGiftType.SingleNew
    override val layoutId: Int get() = R.layout.item_night_chat_ero_gift_new_single
    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatEroGiftItem> = ViewHolder(layoutInflater.inflate(layoutId, parent, false), buy)

    inner class ViewHolder(
        view: View,
        private val buy: (NightChatEroGiftItem) -> Unit,
    ) : BaseViewHolder<NightChatEroGiftItem>(view) {

        private val binding: ItemNightChatEroGiftNewSingleBinding by viewBinding(ItemNightChatEroGiftNewSingleBinding::bind)

        override fun onBind(item: NightChatEroGiftItem) {
            super.onBind(item)

            binding.ivPhotos.glide(item.icon, false)
            binding.mbOpen.text = item.buttonText
            binding.tvInfo.setFsText(item.text)
            binding.tvBadge.setTextOrHide(item.badge)

            // Each branch sets listeners, clickability and alpha, because a recycled holder keeps
            // the previous item's state; otherwise a disabled row could still call buy, or an
            // enabled one could stay at half alpha.
            if (item.enabled) {
                binding.root.isClickable = true
                binding.mbOpen.isEnabled = true

                binding.root.setOnClickListener { buy(item) }
                binding.mbOpen.setOnClickListener { buy(item) }

                binding.root.alpha = 1f
            } else {
                binding.root.setOnClickListener(null)
                binding.mbOpen.setOnClickListener(null)
                binding.mbOpen.isEnabled = false
                binding.root.isClickable = false

                binding.root.alpha = 0.5f
            }
        }
    }
}
