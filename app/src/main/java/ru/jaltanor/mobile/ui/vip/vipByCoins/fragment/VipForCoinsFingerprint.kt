/*
 * Gives a RecyclerView adapter what it needs to show StorePiggyItem rows: isRelativeItem claims
 * them, getViewHolder inflates item_coins_store_vip into a ViewHolder, and diffUtil tells which
 * rows changed. The holder sets its buy listener once, and onBind refills every view on each bind.
 * The listener reads the holder's item only when tapped, so it acts on the item the holder shows
 * at that moment.
 */
package ru.jaltanor.mobile.ui.vip.vipByCoins.fragment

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
import ru.jaltanor.mobile.databinding.ItemCoinsStoreVipBinding
import ru.jaltanor.mobile.models.store.StoreBadge
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem

/**
 * One VIP offer of the VIP-for-coins screen: its title, icon, badge and price in coins; the buy
 * button hands the offer to buyClick.
 */
class VipForCoinsFingerprint(
    private val buyClick: (StorePiggyItem) -> Unit
) : ItemFingerprint<StorePiggyItem> {

    /**
     * Two rows are the same offer when their ids match, and only then is the content compared.
     * Content uses equals, so a change in any field that equals compares makes the adapter rebind
     * the row.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<StorePiggyItem>() {
        override fun areItemsTheSame(oldItem: StorePiggyItem, newItem: StorePiggyItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: StorePiggyItem, newItem: StorePiggyItem): Boolean =
            oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.item_coins_store_vip

    override fun isRelativeItem(item: Item): Boolean = item is StorePiggyItem

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<StorePiggyItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<StorePiggyItem>(view) {
        private val binding by viewBinding(ItemCoinsStoreVipBinding::bind)

        init {
            // Set once per holder rather than in onBind, because the lambda reads item when it
            // runs, not when it is created.
            binding.btnBuy.setOnClickListener { buyClick(item) }
        }

        override fun onBind(item: StorePiggyItem) {
            super.onBind(item)
            binding.tvTitle.text = item.title
            binding.ivIcon.glide(item.icon, false)
            // A StoreBadge.Empty badge counts as no badge, so a null badge and an Empty badge both
            // hide the label.
            val badge = item.badge?.takeIf { it != StoreBadge.Empty }
            // Visibility is set on every bind because holders are recycled. Without it, a row with
            // no badge could keep the badge shown for an earlier item.
            binding.tvBadge.visibility = if (badge != null) View.VISIBLE else View.GONE
            badge?.let { binding.tvBadge.setText(it.textRes) }
            // The final price is put into the button text through the resource's format argument.
            binding.btnBuy.text = itemView.context.getString(R.string.vip_for_coins_buy_button, item.finalPrice)
        }
    }
}
