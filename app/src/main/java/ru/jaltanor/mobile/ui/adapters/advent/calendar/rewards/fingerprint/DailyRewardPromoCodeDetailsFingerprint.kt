/*
 * Binds a promo code reward page through view binding and routes its three tappable views to two
 * callbacks. The button goes to onLinkClicked, while the code row and the copy icon go to
 * onCopyToClipboardClicked. Each optional field hides its view when null. The predicate admits
 * only promo codes, the opposite of DailyRewardFsDetailsFingerprint.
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
import ru.jaltanor.mobile.databinding.ItemAdventDailyRewardCodeBinding
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem

/**
 * A page of the day's rewards for a promo code: icon, title, text, description, the code (a tap on
 * it or on the copy icon hands the item to onCopyToClipboardClicked) and, when the item has a url,
 * a button handing it to onLinkClicked.
 */
class DailyRewardPromoCodeDetailsFingerprint(
    private val onLinkClicked: (RewardedItem) -> Unit,
    private val onCopyToClipboardClicked: (RewardedItem) -> Unit
) : ItemFingerprint<RewardedItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<RewardedItem>() {
        override fun areItemsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem == newItem
    }

    /**
     * When item.type is PromoCode this returns true and the non-promo details fingerprint returns
     * false, so every RewardedItem matches exactly one of them.
     */
    override fun isRelativeItem(item: Item): Boolean = item is RewardedItem && item.type == RewardType.PromoCode

    override val layoutId: Int get() = R.layout.item_advent_daily_reward_code

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RewardedItem> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * The class is inner so the listeners set in init can call the constructor's callbacks.
     */
    inner class ViewHolder(view: View) : BaseViewHolder<RewardedItem>(view) {
        private val binding by viewBinding(ItemAdventDailyRewardCodeBinding::bind)

        // The listeners are attached once per holder. Each lambda reads item at tap time, so after
        // a rebind it hands over the newly bound reward, not the first one.
        init {
            binding.btnUse.setOnClickListener { onLinkClicked(item) }
            binding.llPromoCode.setOnClickListener { onCopyToClipboardClicked(item) }
            binding.ivCopy.setOnClickListener { onCopyToClipboardClicked(item) }
        }

        override fun onBind(item: RewardedItem) {
            super.onBind(item)
            with(binding) {
                item.bg.colorHex()?.let { ivIcon.setBackgroundColor(it) }
                Glide.with(ivIcon).load(item.icon).into(ivIcon)
                tvTitle.text = item.title
                tvText.text = item.text
                tvText.isVisible = item.text != null
                tvDescription.text = item.description
                // Each optional field gets its own null check on every bind. For example, a reward
                // with a code but no url and no description shows the code row, while the
                // description and the use button are GONE.
                tvDescription.isVisible = item.description != null
                tvPromoCode.text = item.code
                llPromoCode.isVisible = item.code != null
                btnUse.isVisible = item.url != null
            }
        }
    }
}
