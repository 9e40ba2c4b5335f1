/*
 * Turns NightChatEroGiftItem entries whose type is SpecialOffer into clickable offer cards, with
 * the same adapter flow as the single-gift rows. isRelativeItem routes the items here, and
 * getViewHolder inflates layoutId and passes the buy callback to each ViewHolder. diffUtil keys
 * rows by productId and rebinds them on any inequality. onBind fills the image, prices, button
 * text, info text and badge, then enables or disables the card from item.enabled.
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
import ru.jaltanor.mobile.databinding.ItemNightChatEroGiftSpecialBinding

class NightChatEroGiftSpecialFingerprint(
    private val buy: (item: NightChatEroGiftItem) -> Unit
) : ItemFingerprint<NightChatEroGiftItem> {

    /**
     * A changed productId counts as a different item, while any other field change only triggers a
     * rebind of the same card.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroGiftItem>() {
        override fun areItemsTheSame(
            oldItem: NightChatEroGiftItem,
            newItem: NightChatEroGiftItem
        ): Boolean = oldItem.productId == newItem.productId

        override fun areContentsTheSame(
            oldItem: NightChatEroGiftItem,
            newItem: NightChatEroGiftItem
        ): Boolean = oldItem == newItem
    }

    /**
     * Only the SpecialOffer type is matched, so SpecialOfferNew items do not use this layout.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatEroGiftItem && (item.type == NightChatEroGiftType.SpecialOffer)

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatEroGiftItem> =
        layoutInflater
            .inflate(layoutId, parent, false)
            .let { view -> ViewHolder(view = view, buy = buy) }


    override val layoutId: Int get() = R.layout.item_night_chat_ero_gift_special

    class ViewHolder(
        view: View,
        private val buy: (item: NightChatEroGiftItem) -> Unit
    ) : BaseViewHolder<NightChatEroGiftItem>(view) {

        val binding by viewBinding(ItemNightChatEroGiftSpecialBinding::bind)

        override fun onBind(item: NightChatEroGiftItem) {
            super.onBind(item)

            with(binding) {
                ivPhotos.glide(item.icon)
                tvPrice.text = "${item.price}"
                tvPriceOld.setTextOrHide(item.oldPrice?.toString())
                tvOpen.text = item.buttonText
                tvInfo.text = item.text

                // A null badge is passed straight to setTextOrHide, while text is always assigned
                // to tvInfo.
                tvBadge.setTextOrHide(item.badge)

                // Every bind sets all three row properties, because a reused card may still hold
                // the previous offer's listener or dimmed alpha.
                if (item.enabled) {
                    root.isClickable = true
                    root.setOnClickListener {
                        buy(item)
                    }
                    root.alpha = 1f
                } else {
                    // Clearing the listener can set the view clickable again in Android, so
                    // isClickable = false is set after it.
                    root.setOnClickListener(null)
                    root.isClickable = false
                    root.alpha = 0.5f
                }
            }
        }
    }
}
