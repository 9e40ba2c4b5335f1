/*
 * Binds one page of a day's rewards through view binding. The icon background is set when colorHex
 * yields a colour, the icon goes through Glide, and the title and text fill their views. There are
 * no callbacks and no click handling.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.colorHex
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.api.response.advent.RewardType
import ru.jaltanor.mobile.databinding.ItemAdventDailyRewardFsBinding
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem

/**
 * A page of the day's rewards for any reward but a promo code (those go to
 * DailyRewardPromoCodeDetailsFingerprint): icon on its background colour, title and text.
 */
class DailyRewardFsDetailsFingerprint : ItemFingerprint<RewardedItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<RewardedItem>() {
        override fun areItemsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem == newItem
    }

    /**
     * This is the exact complement of the check in DailyRewardPromoCodeDetailsFingerprint, so for
     * any RewardedItem exactly one of the two returns true.
     */
    override fun isRelativeItem(item: Item): Boolean = item is RewardedItem && item.type != RewardType.PromoCode

    override val layoutId: Int get() = R.layout.item_advent_daily_reward_fs

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RewardedItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * The class is not inner because it needs nothing from the fingerprint, which has no
     * callbacks.
     */
    class ViewHolder(view: View) : BaseViewHolder<RewardedItem>(view) {
        private val binding by viewBinding(ItemAdventDailyRewardFsBinding::bind)

        override fun onBind(item: RewardedItem) {
            super.onBind(item)
            with(binding) {
                // When colorHex yields null, no colour is set and the icon keeps the background it
                // already had.
                item.bg.colorHex()?.let { ivIcon.setBackgroundColor(it) }
                Glide.with(ivIcon).load(item.icon).into(ivIcon)
                tvTitle.text = item.title
                tvText.text = item.text
                // Setting isVisible to false makes the view GONE, so a missing text takes no
                // space. It is set on every bind, so a recycled page that had text hides it again.
                tvText.isVisible = item.text != null
            }
        }
    }
}
