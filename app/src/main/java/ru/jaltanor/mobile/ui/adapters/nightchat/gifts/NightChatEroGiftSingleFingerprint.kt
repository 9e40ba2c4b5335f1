/*
 * Turns NightChatEroGiftItem entries whose type is Single into clickable list rows. isRelativeItem
 * picks the items, and getViewHolder inflates layoutId and gives each ViewHolder the shared buy
 * callback. diffUtil lets list updates match rows by productId and rebind a row only when the item
 * no longer equals its old value. onBind fills the icon, count, prices and button text, then turns
 * the whole row on or off according to item.enabled.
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
import ru.jaltanor.mobile.databinding.ItemNightChatEroGiftSingleBinding

class NightChatEroGiftSingleFingerprint(
    private val buy: (item: NightChatEroGiftItem) -> Unit
) : ItemFingerprint<NightChatEroGiftItem> {

    /**
     * Rows are matched by productId, so a changed price or enabled flag updates the same row in
     * place instead of replacing it; content comparison uses the item's own equality.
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
     * Only the Single type is accepted here, so SingleNew and the offer types never go to this
     * layout.
     */
    override fun isRelativeItem(item: Item): Boolean =
        item is NightChatEroGiftItem && (item.type == NightChatEroGiftType.Single)

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NightChatEroGiftItem> =
        layoutInflater
            .inflate(layoutId, parent, false)
            .let { view -> ViewHolder(view = view, buy = buy) }


    override val layoutId: Int get() = R.layout.item_night_chat_ero_gift_single

    class ViewHolder(
        view: View,
        private val buy: (item: NightChatEroGiftItem) -> Unit
    ) : BaseViewHolder<NightChatEroGiftItem>(view) {

        val binding by viewBinding(ItemNightChatEroGiftSingleBinding::bind)

        override fun onBind(item: NightChatEroGiftItem) {
            super.onBind(item)

            with(binding) {
                ivIcon.glide(item.icon)
                // A null count shows as "0", while a count of 5 shows "5".
                tvCount.text = "${item.count ?: 0}"
                tvPrice.text = "${item.price}"
                // A null oldPrice passes null to setTextOrHide.
                tvPriceOld.setTextOrHide(item.oldPrice?.toString())
                tvOpen.text = item.buttonText

                // Both branches reset the listener, clickability and alpha, because holders are
                // reused and a row could otherwise keep the previous item's state.
                if (item.enabled) {
                    root.isClickable = true
                    root.setOnClickListener {
                        buy(item)
                    }
                    root.alpha = 1f
                } else {
                    // The Android View.setOnClickListener call marks a view clickable even when
                    // given null, so isClickable = false must come after it.
                    root.setOnClickListener(null)
                    root.isClickable = false
                    root.alpha = 0.5f
                }
            }
        }
    }
}
