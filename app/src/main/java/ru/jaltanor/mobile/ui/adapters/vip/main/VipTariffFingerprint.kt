/*
 * Tells the shared list adapter how to show SubscriptionItem tariffs on the VIP buy screen.
 * isRelativeItem accepts every SubscriptionItem, getViewHolder inflates the tariff layout, and
 * diffUtil matches tariffs by productId. On bind, the holder fills in the period, price and sale
 * badge. It then takes the text colour and background from colorScheme, depending on
 * item.isSelected.
 */
package ru.jaltanor.mobile.ui.adapters.vip.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemVipTariffBinding
import ru.jaltanor.mobile.models.store.SubscriptionItem

/**
 * One VIP tariff of the buy screen: period, price and the sale percent when there is a sale.
 * The selected tariff (isSelected, set by the screen) takes the scheme's stroke background and
 * selected text colour. A tap hands the tariff to onSelect.
 */
class VipTariffFingerprint(
    private val colorScheme: VipMorphColorScheme,
    private val onSelect: (SubscriptionItem) -> Unit
) : ItemFingerprint<SubscriptionItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<SubscriptionItem>() {
        // productId is the tariff's identity. The same product with a new price or selection state
        // is updated in place.
        override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = oldItem.productId == newItem.productId
        override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is SubscriptionItem

    override val layoutId: Int get() = R.layout.list_item_vip_tariff

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<SubscriptionItem> =
        VipTariffViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class VipTariffViewHolder(view: View) : BaseViewHolder<SubscriptionItem>(view) {

        // The binding is created from itemView through the viewBinding delegate, so the fields in
        // onBind are bound views of list_item_vip_tariff.
        val binding by viewBinding {
            ListItemVipTariffBinding.bind(it.itemView)
        }

        init {
            // The listener is set once. It passes whichever tariff is bound to the holder when
            // tapped.
            itemView.setOnClickListener { onSelect(item) }
        }

        override fun onBind(item: SubscriptionItem) {
            super.onBind(item)
            with(binding) {
                tvPeriod.text = item.getFormattedPeriod(root.context)
                tvPrice.text = item.fsPrice()
                val salePercent = item.getSalePercent()
                tvBadge.text = salePercent
                // Only null hides the badge, so a non-null empty percent still shows an empty
                // badge.
                tvBadge.isVisible = salePercent != null

                // Both branches set every colour and the background, so a recycled cell never
                // keeps the previous tariff's selected look.
                val textColor = if (item.isSelected) colorScheme.selectedTextColor else colorScheme.textColor
                tvPeriod.setColor(textColor)
                tvPrice.setColor(textColor)
                tvBadge.setColor(textColor)
                // The stroke background marks the selected tariff, and cardBg is used for the
                // rest.
                root.setBg(if (item.isSelected) colorScheme.strokeBg else colorScheme.cardBg)
            }
        }
    }
}
