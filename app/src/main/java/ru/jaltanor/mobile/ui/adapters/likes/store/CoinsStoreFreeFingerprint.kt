/*
 * Backs the list rows for ways to earn free coins: isRelativeItem claims each AdvItem,
 * getViewHolder inflates layoutId, and the ViewHolder fills the row on every onBind. The button
 * listener is attached once per holder in init. It reads the holder's item when tapped instead of
 * capturing one at creation, so a single listener serves every item the holder is rebound to.
 */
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
import ru.jaltanor.mobile.databinding.ItemCoinsStoreFreeBinding
import ru.jaltanor.mobile.models.store.AdvItem

/**
 * A way to earn free coins (watching an ad...): title, info and its button, texts taken from the
 * item's type. While lockTtl (seconds) runs the button waits, disabled, then a tap hands the item
 * to onClick.
 */
class CoinsStoreFreeFingerprint(
    private val onClick: (AdvItem) -> Unit
) : ItemFingerprint<AdvItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<AdvItem>() {
        // Rows are matched by type alone, so two AdvItems of the same type are taken for one row.
        // A new lockTtl for the same type is caught by areContentsTheSame and rebinds the row in
        // place.
        override fun areItemsTheSame(oldItem: AdvItem, newItem: AdvItem): Boolean = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: AdvItem, newItem: AdvItem): Boolean = oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.item_coins_store_free

    override fun isRelativeItem(item: Item): Boolean = item is AdvItem

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AdvItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<AdvItem>(view) {
        private val binding by viewBinding(ItemCoinsStoreFreeBinding::bind)

        init {
            // The tap goes to onClick even while the button is waiting; whether a waiting button
            // can be tapped at all is up to the button view.
            binding.btnAdv.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: AdvItem) {
            super.onBind(item)
            with(binding) {
                tvTitle.setText(item.type.titleRes)
                tvInfo.setText(item.type.infoRes)
                btnAdv.setTextIconEnabled(root.context.getString(item.type.buttonRes))
                // Both branches run on each bind, so a recycled holder never keeps an old wait. A
                // lockTtl of 30 starts a 30-second wait, while 0 or a negative value clears any
                // wait left from the previous item.
                if (item.lockTtl > 0) btnAdv.startWaiting(item.lockTtl) else btnAdv.stopWaiting()
            }
        }
    }
}
