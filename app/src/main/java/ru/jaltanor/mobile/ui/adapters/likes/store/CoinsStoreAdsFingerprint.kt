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
import ru.jaltanor.mobile.databinding.ItemCoinsStoreAdsBinding
import ru.jaltanor.mobile.models.store.AdvItem

/**
 * The rewarded-ad card of the likes coins store: the item type's title, a badge with the coins one
 * ad gives (and the likes they buy when coinCost, the coins one like costs, is above 0), an asterisk
 * pointing at the dialog's hint, and the watch button. While lockTtl (seconds) runs the button
 * waits, disabled, then a tap hands the item to onClick.
 */
class CoinsStoreAdsFingerprint(
    private val coinCost: Int,
    private val onClick: (AdvItem) -> Unit
) : ItemFingerprint<AdvItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<AdvItem>() {
        override fun areItemsTheSame(oldItem: AdvItem, newItem: AdvItem): Boolean = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: AdvItem, newItem: AdvItem): Boolean = oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.item_coins_store_ads

    override fun isRelativeItem(item: Item): Boolean = item is AdvItem

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AdvItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<AdvItem>(view) {
        private val binding by viewBinding(ItemCoinsStoreAdsBinding::bind)

        init {
            binding.btnAdv.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: AdvItem) {
            super.onBind(item)
            with(binding) {
                val resources = root.resources
                val coins = item.rewardPoints
                tvTitle.setText(item.type.titleRes)
                badge.text = if (coinCost > 0) {
                    resources.getQuantityString(R.plurals.coins_store_money_likes, coins / coinCost, coins, coins / coinCost)
                } else {
                    resources.getQuantityString(R.plurals.store_coins_item_text, coins, coins)
                }
                tvAsterisk.setText(R.string.coins_store_ads_asterisk)
                btnAdv.setTextIconEnabled(root.context.getString(item.type.buttonRes))
                if (item.lockTtl > 0) btnAdv.startWaiting(item.lockTtl) else btnAdv.stopWaiting()
            }
        }
    }
}
