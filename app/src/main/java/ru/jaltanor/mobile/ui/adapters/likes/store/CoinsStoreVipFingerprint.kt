/*
 * Binds SubscriptionItems to a VIP card whose title and badge come from the constructor. As a
 * result, every card from one fingerprint shows the same texts, and only the button price differs
 * per item. Rows match by productId. The buy listener is set once in init and reads the holder's
 * current item when tapped.
 */
package ru.jaltanor.mobile.ui.adapters.likes.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemCoinsStoreVipBinding
import ru.jaltanor.mobile.models.store.SubscriptionItem

/**
 * The VIP offer card of a coins store: the given title, the given badge (none when badgeRes is
 * null) and the buy button with the tariff's price, which hands the tariff to onBuy.
 */
class CoinsStoreVipFingerprint(
    @StringRes private val titleRes: Int,
    @StringRes private val badgeRes: Int? = null,
    private val onBuy: (SubscriptionItem) -> Unit
) : ItemFingerprint<SubscriptionItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<SubscriptionItem>() {
        // Identity is the productId; other changes to the same tariff only rebind the row.
        override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = oldItem.productId == newItem.productId
        override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.item_coins_store_vip

    /**
     * Any SubscriptionItem is claimed, whatever its product.
     */
    override fun isRelativeItem(item: Item): Boolean = item is SubscriptionItem

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<SubscriptionItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<SubscriptionItem>(view) {
        private val binding by viewBinding(ItemCoinsStoreVipBinding::bind)

        init {
            binding.btnBuy.setOnClickListener { onBuy(item) }
        }

        override fun onBind(item: SubscriptionItem) {
            super.onBind(item)
            binding.tvTitle.setText(titleRes)
            // Visibility is set on every bind, while the badge text is set only when badgeRes is
            // not null.
            binding.tvBadge.isVisible = badgeRes != null
            badgeRes?.let { binding.tvBadge.setText(it) }
            // Only this line depends on the bound item; title and badge come from the fingerprint.
            binding.btnBuy.text = item.fsPrice()
        }
    }
}
