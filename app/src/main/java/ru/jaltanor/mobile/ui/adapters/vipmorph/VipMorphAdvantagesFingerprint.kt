/*
 * Draws advantage rows in a recycler list, coloured by the scheme given to the constructor.
 * isRelativeItem matches items to this fingerprint and getViewHolder inflates the row without
 * attaching it to the parent. diffUtil compares lists of these items. The inner view holder reads
 * the outer colorScheme on each bind, so every row from one fingerprint shares the same scheme.
 */
package ru.jaltanor.mobile.ui.adapters.vipmorph

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemVipMorphAdvantageBinding

class VipMorphAdvantagesFingerprint(
    private val colorScheme: VipMorphColorScheme
) : ItemFingerprint<VipMorphAdvantageItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<VipMorphAdvantageItem>() {
        // Every pair counts as the same item, so DiffUtil sees an edited advantage as a content
        // change in place rather than a removal and insert.
        override fun areItemsTheSame(oldItem: VipMorphAdvantageItem, newItem: VipMorphAdvantageItem): Boolean = true
        override fun areContentsTheSame(oldItem: VipMorphAdvantageItem, newItem: VipMorphAdvantageItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is VipMorphAdvantageItem

    override val layoutId: Int get() = R.layout.list_item_vip_morph_advantage

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<VipMorphAdvantageItem> =
        VipMorphAdvantageViewHolder(layoutInflater.inflate(layoutId, parent, false))


    inner class VipMorphAdvantageViewHolder(view: View) : BaseViewHolder<VipMorphAdvantageItem>(view) {

        // The delegate builds the binding from itemView when onBind first uses it.
        val binding by viewBinding {
            ListItemVipMorphAdvantageBinding.bind(it.itemView)
        }

        override fun onBind(item: VipMorphAdvantageItem) {
            super.onBind(item)
            binding.text.setText(item.text)

            binding.text.setColor(colorScheme.textColor)
            // The icon takes the scheme's icon colour when one is set. When it is null, the icon
            // uses the text colour so icon and text match.
            if (colorScheme.iconColor != null) {
                binding.icon.setTint(colorScheme.iconColor!!)
            } else {
                binding.icon.setTint(colorScheme.textColor)
            }
        }
    }
}
