/*
 * Builds flip cards for NightChatBehaviorItem. Each holder wires its three buttons once in init,
 * and onBind fills both faces from the item's resource ids and colours, then turns the card to its
 * front. The flip only swaps visibility between cvFront and cvBack. That state lives in the views,
 * not in the item, so it does not survive a rebind.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemNightChatBehaviorBinding

/**
 * A night chat type card. The front shows the title, info and the go button, which hands the item
 * to onSelect; the question button turns the card to its back with the description, and the
 * close button turns it back.
 */
class NightChatBehaviorFingerprint(
    private val onSelect: (NightChatBehaviorItem) -> Unit
) : ItemFingerprint<NightChatBehaviorItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatBehaviorItem>() {
        // The whole item is its identity, so any changed field makes DiffUtil treat it as one row
        // removed and a new one added, not a change in place.
        override fun areItemsTheSame(oldItem: NightChatBehaviorItem, newItem: NightChatBehaviorItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: NightChatBehaviorItem, newItem: NightChatBehaviorItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is NightChatBehaviorItem

    override val layoutId: Int get() = R.layout.item_night_chat_behavior

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatBehaviorItem> =
        NightChatBehaviorViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class NightChatBehaviorViewHolder(view: View) : BaseViewHolder<NightChatBehaviorItem>(view) {

        val binding by viewBinding {
            ItemNightChatBehaviorBinding.bind(it.itemView)
        }

        init {
            with(binding) {
                btnGo.setOnClickListener { onSelect(item) }
                ibQuestion.setOnClickListener { showBack(true) }
                ibBackClose.setOnClickListener { showBack(false) }
            }
        }

        // Exactly one face is visible at a time: true shows the back, false shows the front.
        private fun showBack(back: Boolean) {
            binding.cvFront.isVisible = !back
            binding.cvBack.isVisible = back
        }

        override fun onBind(item: NightChatBehaviorItem) {
            super.onBind(item)
            with(binding) {
                val context = root.context
                val accent = ContextCompat.getColor(context, item.accentColorRes)
                val bg = ContextCompat.getColor(context, item.bgColorRes)

                tvTitle.setText(item.titleRes)
                tvInfo.setText(item.infoRes)
                ivImage.setImageResource(item.iconRes)
                tvBackTitle.setText(item.titleRes)
                tvBackInfo.setText(item.descriptionRes)

                // Both badges follow badgeRes. With null they are hidden and their text is left as
                // it was, because setText runs only when badgeRes is set.
                tvBadge.isVisible = item.badgeRes != null
                tvBackBadge.isVisible = item.badgeRes != null
                item.badgeRes?.let {
                    tvBadge.setText(it)
                    tvBackBadge.setText(it)
                }

                cvFront.setCardBackgroundColor(bg)
                cvBack.setCardBackgroundColor(bg)
                cvFront.strokeColor = accent
                cvBack.strokeColor = accent
                // 2 dp of stroke turned into pixels: at density 3.0 that is 6 px, and at 1.5 it is
                // 3 px. isStroke false gives no stroke, although strokeColor is still set.
                cvFront.strokeWidth = if (item.isStroke) (2 * root.resources.displayMetrics.density).toInt() else 0
                // Copied from the front, so both faces always have the same stroke.
                cvBack.strokeWidth = cvFront.strokeWidth
                btnGo.setBackgroundColor(accent)

                // A recycled holder may have been left showing its back; this resets it so every
                // bound item starts on its front.
                showBack(false)
            }
        }
    }
}
