/*
 * Binds received promo code rewards from views found once per holder. Taps on the code row or the
 * copy icon pass the current item to onCopyClick, and a tap on the use button passes it to
 * onLinkClick. The button and the code row are hidden when url or code is null. Only the PromoCode
 * type is admitted; other types go to RewardedDefaultFingerprint.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.colorHex
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.api.response.advent.RewardType
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem

/**
 * A promo code already received: icon, title, text, the code (a tap on it or on the copy icon
 * hands the item to onCopyClick) and, when the item has a url, a button handing it to onLinkClick.
 */
class RewardedPromoCodeFingerprint(
    private val onLinkClick: (RewardedItem) -> Unit,
    private val onCopyClick: (RewardedItem) -> Unit
) : ItemFingerprint<RewardedItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<RewardedItem>() {
        override fun areItemsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RewardedItem, newItem: RewardedItem): Boolean = oldItem == newItem
    }

    /**
     * Both the RewardedItem type and PromoCode are required, and any other type returns false.
     */
    override fun isRelativeItem(item: Item): Boolean = item is RewardedItem && item.type == RewardType.PromoCode

    override val layoutId: Int get() = R.layout.list_item_advent_rewarded_promo_code

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RewardedItem> =
        RewardedPromoCodeViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * The class is inner so init can reach the fingerprint's onLinkClick and onCopyClick.
     */
    inner class RewardedPromoCodeViewHolder(view: View) : BaseViewHolder<RewardedItem>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val tvText: TextView = view.findViewById(R.id.tvText)
        // It is typed as View because only its visibility and click are used.
        private val llPromoCode: View = view.findViewById(R.id.llPromoCode)
        private val tvPromoCode: TextView = view.findViewById(R.id.tvPromoCode)
        private val ivCopy: ImageView = view.findViewById(R.id.ivCopy)
        private val btnUse: Button = view.findViewById(R.id.btnUse)

        // The listeners are set once when the holder is made. Because item is read at tap time,
        // after a rebind a tap refers to the newly bound reward.
        init {
            llPromoCode.setOnClickListener { onCopyClick(item) }
            ivCopy.setOnClickListener { onCopyClick(item) }
            btnUse.setOnClickListener { onLinkClick(item) }
        }

        override fun onBind(item: RewardedItem) {
            super.onBind(item)
            item.bg.colorHex()?.let { ivIcon.setBackgroundColor(it) }
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            tvTitle.text = item.title
            tvText.text = item.text
            tvText.isVisible = item.text != null
            tvPromoCode.text = item.code
            llPromoCode.isVisible = item.code != null
            // A view that is GONE gets no taps, so when url is null onLinkClick cannot be reached
            // from this row. For example, a reward with a code and no url shows the code row and
            // hides the button.
            btnUse.isVisible = item.url != null
        }
    }
}
