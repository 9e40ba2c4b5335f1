/*
 * Renders gift items of type SpecialOfferNew as list rows with their own layout, and sends taps on
 * the row or its button to buy. The adapter picks this fingerprint through isRelativeItem, gets a
 * holder from getViewHolder and compares lists with diffUtil. onBind then fills the views and
 * applies the enabled state.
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
import ru.jaltanor.mobile.databinding.ItemNightChatEroGiftNewSpecialBinding

class NightChatEroGiftNewSpecialFingerprint(
    private val buy: (NightChatEroGiftItem) -> Unit,
) : ItemFingerprint<NightChatEroGiftItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroGiftItem>() {
        // Identity is productId only, so a special offer that keeps its id but changes its badge
        // or button text stays in place and is rebound.
        override fun areItemsTheSame(oldItem: NightChatEroGiftItem, newItem: NightChatEroGiftItem): Boolean = oldItem.productId == newItem.productId

        // Any difference in any field counts as changed content; for example, the same productId
        // with a new badge triggers onBind.
        override fun areContentsTheSame(oldItem: NightChatEroGiftItem, newItem: NightChatEroGiftItem): Boolean = oldItem == newItem
    }


    override fun isRelativeItem(item: Item) = item is NightChatEroGiftItem && item.type == NightChatEroGiftType.SpecialOfferNew
    override val layoutId: Int get() = R.layout.item_night_chat_ero_gift_new_special
    /**
     * The view is inflated without attaching it to parent, since RecyclerView adds the view
     * itself; the holder keeps buy for its click listeners.
     */
    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatEroGiftItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false), buy)

    inner class ViewHolder(
        view: View,
        private val buy: (NightChatEroGiftItem) -> Unit,
    ) : BaseViewHolder<NightChatEroGiftItem>(view) {

        private val binding: ItemNightChatEroGiftNewSpecialBinding by viewBinding(ItemNightChatEroGiftNewSpecialBinding::bind)

        override fun onBind(item: NightChatEroGiftItem) {
            super.onBind(item)

            binding.ivPhotos.glide(item.icon, false)
            binding.mbOpen.text = item.buttonText
            binding.tvInfo.setFsText(item.text)
            binding.tvBadge.setTextOrHide(item.badge)

            // Disabled rows get their listeners removed and alpha 0.5. Enabled rows get
            // clickability and alpha 1 back, because a recycled holder may have shown a disabled
            // item before.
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
