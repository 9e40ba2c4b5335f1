/*
 * Binds CardVipForCoins items, matched by id, to a card whose only bound content is the button
 * text built from the item's price. The listener is set once in init. It passes the holder's item
 * and bindingAdapterPosition read when tapped, so moves made since the bind are reflected.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemMeetingsVipForCoinsBinding
import ru.jaltanor.mobile.models.meetings.CardVipForCoins

/**
 * The meetings card that offers VIP for coins: it shows the price, and its button hands the card
 * and its position to buttonClick.
 */
class VipForCoinsCardFingerprint(
    private val buttonClick: (CardVipForCoins, Int) -> Unit
) : ItemFingerprint<CardVipForCoins> {

    override val diffUtil = object : DiffUtil.ItemCallback<CardVipForCoins>() {
        // id is the identity; a new price for the same id rebinds the row in place.
        override fun areItemsTheSame(oldItem: CardVipForCoins, newItem: CardVipForCoins): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CardVipForCoins, newItem: CardVipForCoins): Boolean =
            oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.list_item_meetings_vip_for_coins

    override fun isRelativeItem(item: Item): Boolean = item is CardVipForCoins

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardVipForCoins> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: android.view.View) : BaseViewHolder<CardVipForCoins>(view) {
        private val binding by viewBinding(ListItemMeetingsVipForCoinsBinding::bind)

        init {
            // Unlike TemplateCardFingerprint, the callback takes a non-null card. The position can
            // still be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            binding.btnAction.setOnClickListener { buttonClick(item, bindingAdapterPosition) }
        }

        override fun onBind(item: CardVipForCoins) {
            super.onBind(item)
            // The price fills the format argument of vip_for_coins_card_button, and the string is
            // rebuilt on each bind.
            binding.btnAction.text = itemView.context.getString(R.string.vip_for_coins_card_button, item.price)
        }
    }
}
