/*
 * Binds PromoCard items to cards whose picture, title text and colour, and button text, colour and
 * background tint all come from the card's own fields. Rows are matched by templateId. Each field
 * is read through safe calls, so a card with no title, button or image passes null to the setters
 * rather than failing here. The button listener is set once in init and passes the holder's item
 * and position as read at tap time.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.setBackgroundTintColor
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemMeetingsTemplateBinding
import ru.jaltanor.mobile.models.promos.PromoCard

/**
 * A server-made promo card among the meetings cards: its picture, its title and a button in the
 * colours the promo gives; the button hands the card and its position to buttonClick.
 */
class TemplateCardFingerprint(
    private val buttonClick: (PromoCard?, Int) -> Unit
) : ItemFingerprint<PromoCard> {

    override val diffUtil = object : DiffUtil.ItemCallback<PromoCard>() {
        // templateId is the identity, so two cards built from one template would be taken for the
        // same row.
        override fun areItemsTheSame(oldItem: PromoCard, newItem: PromoCard): Boolean =
            oldItem.templateId == newItem.templateId

        override fun areContentsTheSame(oldItem: PromoCard, newItem: PromoCard): Boolean =
            oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.list_item_meetings_template

    override fun isRelativeItem(item: Item): Boolean = item is PromoCard

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<PromoCard> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<PromoCard>(view) {
        private val binding by viewBinding(ListItemMeetingsTemplateBinding::bind)

        init {
            // bindingAdapterPosition is read at tap time, so it follows moves made since the bind.
            // It is RecyclerView.NO_POSITION (-1) when the holder is no longer bound to an adapter
            // item.
            binding.btnAction.setOnClickListener { buttonClick(item, bindingAdapterPosition) }
        }

        override fun onBind(item: PromoCard) {
            super.onBind(item)
            // imageUrl?.localised is null when the card has no image URL; the glide extension
            // receives that null as is.
            binding.ivBackground.glide(item.imageUrl?.localised)
            binding.tvTitle.text = item.title?.localised
            binding.tvTitle.setColorHex(item.title?.color)
            binding.btnAction.text = item.button?.localised
            // Text colour and background tint are set separately, from the button's color and
            // bgColor.
            binding.btnAction.setColorHex(item.button?.color)
            binding.btnAction.setBackgroundTintColor(item.button?.bgColor)
        }
    }
}
