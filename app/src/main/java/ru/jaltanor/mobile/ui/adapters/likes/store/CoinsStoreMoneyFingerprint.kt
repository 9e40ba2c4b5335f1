/*
 * Turns each CoinItem into a pack card and matches rows by productId. coinCost is fixed for the
 * whole fingerprint and picks one of two title texts for every card. onBind sets the visibility of
 * each optional view (sale bonus, crossed-out price, badge) on every call. As a result, a recycled
 * holder shows none of them unless the new pack has them. The buy listener is set once in init and
 * reads the holder's current item at tap time.
 */
package ru.jaltanor.mobile.ui.adapters.likes.store

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemCoinsStoreMoneyBinding
import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.StoreBadge

/**
 * A coin pack card: the coins it gives, the sale bonus, the regular price struck through during a
 * sale, the pack's badge and the buy button with the price to pay, which hands the pack to onBuy.
 * With a coinCost above 0 (the coins one like costs) the card also tells how many likes the pack buys.
 */
class CoinsStoreMoneyFingerprint(
    private val coinCost: Int = -1,
    private val onBuy: (CoinItem) -> Unit
) : ItemFingerprint<CoinItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<CoinItem>() {
        // productId is the identity; a changed price or bonus for the same product counts as a
        // content change, not a new row.
        override fun areItemsTheSame(oldItem: CoinItem, newItem: CoinItem): Boolean = oldItem.productId == newItem.productId
        override fun areContentsTheSame(oldItem: CoinItem, newItem: CoinItem): Boolean = oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.item_coins_store_money

    override fun isRelativeItem(item: Item): Boolean = item is CoinItem

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CoinItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<CoinItem>(view) {
        private val binding by viewBinding(ItemCoinsStoreMoneyBinding::bind)

        init {
            binding.btnBuy.setOnClickListener { onBuy(item) }
        }

        override fun onBind(item: CoinItem) {
            super.onBind(item)
            with(binding) {
                val resources = root.resources
                // coins comes from fsItemAmount rather than itemAmount, and both title variants
                // use it.
                val coins = item.fsItemAmount()
                tvTitle.text = if (coinCost > 0) {
                    // Integer division rounds the likes down. With coins = 250 and coinCost = 100
                    // the title gets 2 likes. That 2, not 250, picks the plural form; coins <
                    // coinCost gives 0 likes.
                    resources.getQuantityString(R.plurals.coins_store_money_likes, coins / coinCost, coins, coins / coinCost)
                } else {
                    // Also the path for the default coinCost of -1. Here coins itself picks the
                    // plural form.
                    resources.getQuantityString(R.plurals.store_coins_item_text, coins, coins)
                }
                val itemAmountSale = item.itemAmountSale
                tvCountSale.isVisible = itemAmountSale != null
                if (itemAmountSale != null) {
                    // The bonus is the sale amount minus the regular amount: itemAmountSale 120
                    // with itemAmount 100 shows "20".
                    tvCountSale.text = root.context.getString(R.string.store_products_bonus, (itemAmountSale - item.itemAmount).toString())
                }
                val priceSale = item.priceSale
                tvPriceSale.isVisible = priceSale != null
                if (priceSale != null) {
                    tvPriceSale.text = item.price
                    // The strike flag is added with or, keeping the view's other paint flags. When
                    // priceSale is null the view is hidden instead.
                    tvPriceSale.paintFlags = tvPriceSale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // The button shows fsPrice, while the struck-through view above shows the plain
                // price.
                btnBuy.text = item.fsPrice()
                val badge = item.badge
                // StoreBadge.Empty hides the badge, and no text is set for it.
                tvBadge.isVisible = badge != StoreBadge.Empty
                if (badge != StoreBadge.Empty) tvBadge.setText(badge.textRes)
            }
        }
    }
}
