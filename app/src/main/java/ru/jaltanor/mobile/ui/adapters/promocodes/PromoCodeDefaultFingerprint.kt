/*
 * Builds cards for PromoCodeItem that are not opened. PromoCodeOpenedFingerprint takes the opened
 * ones, so isRelativeItem splits promo codes between the two by their opened flag. onBind fills
 * the texts and hides the optional ones when they are null. When the item has a decoration, onBind
 * also applies its colours.
 */
package ru.jaltanor.mobile.ui.adapters.promocodes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setBackgroundTintColor
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemPromocodeClosedBinding

/**
 * A promo code not opened yet: its card with the "get" button, which hands the item to onGetClick.
 */
class PromoCodeDefaultFingerprint(
    private val onGetClick: (PromoCodeItem) -> Unit
) : ItemFingerprint<PromoCodeItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<PromoCodeItem>() {
        override fun areItemsTheSame(oldItem: PromoCodeItem, newItem: PromoCodeItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PromoCodeItem, newItem: PromoCodeItem): Boolean = oldItem == newItem
    }

    /**
     * The opened check makes the layout follow the flag: once an item turns opened, it is matched
     * by the other fingerprint instead.
     */
    override fun isRelativeItem(item: Item): Boolean = item is PromoCodeItem && !item.opened

    override val layoutId: Int get() = R.layout.list_item_promocode_closed

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<PromoCodeItem> =
        PromoCodeDefaultViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class PromoCodeDefaultViewHolder(view: View) : BaseViewHolder<PromoCodeItem>(view) {

        val binding by viewBinding {
            ListItemPromocodeClosedBinding.bind(it.itemView)
        }

        init {
            // Set once, but item is read at tap time, so the item currently bound is passed.
            binding.btnGet.setOnClickListener { onGetClick(item) }
        }

        override fun onBind(item: PromoCodeItem) {
            super.onBind(item)
            with(binding) {
                Glide.with(ivLogo).load(item.icon).into(ivLogo)
                tvTitle.text = item.title
                tvSubTitle.text = item.subtitle
                // Each optional text is hidden when null. Its text is still set, to null, so a
                // recycled view does not keep an older code's text.
                tvSubTitle.isVisible = item.subtitle != null
                tvText.text = item.text
                tvAdditional.text = item.additionalText
                tvAdditional.isVisible = item.additionalText != null
                tvExp.text = item.expDate
                tvExp.isVisible = item.expDate != null

                // Colours are applied only when decoration is present; with null, none of these
                // setters run.
                item.decoration?.let { decoration ->
                    root.setBackgroundTintColor(decoration.cardBgColor)
                    tvTitle.setColorHex(decoration.cardHeaderTextColor)
                    tvSubTitle.setColorHex(decoration.cardSubheaderTextColor)
                    tvText.setColorHex(decoration.cardDescriptionTextColor)
                    tvAdditional.setColorHex(decoration.cardDescriptionTextColor)
                    tvExp.setColorHex(decoration.cardPeriodTextColor)
                    // The get button takes the primary-button colours: its background through the
                    // tint and its text through setColorHex.
                    btnGet.setBackgroundTintColor(decoration.cardPrimBtnBgColor)
                    btnGet.setColorHex(decoration.cardPrimBtnTextColor)
                }
            }
        }
    }
}
