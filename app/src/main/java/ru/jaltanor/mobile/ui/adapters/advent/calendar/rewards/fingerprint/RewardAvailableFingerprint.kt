/*
 * Binds RewardAvailableItem cells. The holder finds its icon and title views once. Each bind then
 * sets the icon background when colorHex yields a colour, loads the icon with Glide and sets the
 * title. No clicks are handled.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.colorHex
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardAvailableItem

/**
 * A reward the calendar can still give, a cell of the rewards grid: icon on its background colour
 * and title.
 */
class RewardAvailableFingerprint : ItemFingerprint<RewardAvailableItem> {

    /**
     * Cells are keyed by id, and an equal item with the same id leaves the cell untouched.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<RewardAvailableItem>() {
        override fun areItemsTheSame(oldItem: RewardAvailableItem, newItem: RewardAvailableItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RewardAvailableItem, newItem: RewardAvailableItem): Boolean = oldItem == newItem
    }

    /**
     * The match is by type only, with no further condition on the item.
     */
    override fun isRelativeItem(item: Item): Boolean = item is RewardAvailableItem

    override val layoutId: Int get() = R.layout.list_item_advent_reward_available

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RewardAvailableItem> =
        RewardAvailableViewHolder(layoutInflater.inflate(layoutId, parent, false))

    class RewardAvailableViewHolder(view: View) : BaseViewHolder<RewardAvailableItem>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)

        override fun onBind(item: RewardAvailableItem) {
            super.onBind(item)
            // A null from colorHex skips the call, leaving whatever background the icon had.
            item.bg.colorHex()?.let { ivIcon.setBackgroundColor(it) }
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            // This layout has no text field, unlike the rewarded rows, so only the title is shown.
            tvTitle.text = item.title
        }
    }
}
