package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.colorHex
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem

/**
 * A reward of the day in the strip above its details: its icon on its background colour. The item
 * at selectedItem is bound enlarged by scale and raised by elevation, the others plain. A tap hands
 * rewardListener the item, its position and the position selected until then; the owner moves
 * selectedItem.
 */
class DailyRewardFingerprint(
    private val rewardListener: (RewardedItem, Int, Int) -> Unit,
    private val scale: Float,
    private val elevation: Float,
) : ItemFingerprint<RewardedItem> {

    var selectedItem: Int = 0

    override val diffUtil = object : DiffUtil.ItemCallback<RewardedItem>() {
        override fun areItemsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is RewardedItem

    override val layoutId: Int get() = R.layout.list_item_advent_daily_reward

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RewardedItem> =
        DailyRewardViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class DailyRewardViewHolder(view: View) : BaseViewHolder<RewardedItem>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)

        init {
            view.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) rewardListener(item, pos, selectedItem)
            }
        }

        override fun onBind(item: RewardedItem) {
            super.onBind(item)
            item.bg.colorHex()?.let { ivIcon.setBackgroundColor(it) }
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            val selected = bindingAdapterPosition == selectedItem
            itemView.scaleX = if (selected) scale else 1f
            itemView.scaleY = if (selected) scale else 1f
            itemView.elevation = if (selected) elevation else 0f
        }
    }
}
