/*
 * Tells the list adapter how to draw SbpBank rows: isRelativeItem claims SbpBank items,
 * getViewHolder inflates the row, and each holder binds the icon and name. The tap handler passed
 * to the constructor is reached from the inner view holder and receives the bound bank.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemSelectSbpBankBinding

class SelectSbpBankFingerprint(
    private val onSelect: (SbpBank) -> Unit
) : ItemFingerprint<SbpBank> {
    override val layoutId: Int = R.layout.list_item_select_sbp_bank
    override val diffUtil: DiffUtil.ItemCallback<SbpBank> = SbpBankDiffUtil()
    override fun isRelativeItem(item: Item): Boolean = item is SbpBank
    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<SbpBank> {
        // Not attached to parent here; the RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(layoutId, parent, false)
        return SbpBankViewHolder(view)
    }

    /**
     * Inner so it can call the outer onSelect.
     */
    inner class SbpBankViewHolder(view: View) : BaseViewHolder<SbpBank>(view) {
        val binding by viewBinding(ListItemSelectSbpBankBinding::bind)
        override fun onBind(item: SbpBank) {
            super.onBind(item)
            binding.icon.setImageDrawable(item.icon)
            binding.text.text = item.name
            // Set on every bind, so a recycled row reports the bank it now shows.
            binding.root.setOnClickListener { onSelect(item) }
        }
    }

    private class SbpBankDiffUtil : DiffUtil.ItemCallback<SbpBank>() {
        /**
         * Two banks count as the same item when their names match. Changes are found by data-class
         * equality, which includes the Drawable.
         */
        override fun areItemsTheSame(oldItem: SbpBank, newItem: SbpBank): Boolean = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: SbpBank, newItem: SbpBank): Boolean {
            return oldItem == newItem
        }
    }
}
