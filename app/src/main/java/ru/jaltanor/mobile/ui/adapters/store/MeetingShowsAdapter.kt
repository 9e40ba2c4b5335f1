/*
 * Shows meeting-show boosters as store rows. Title, icon, price, bonus, sale price and badge are
 * bound the same way as in the coins adapter. A blocking overlay is added on top. isBlocking uses
 * the item's photo status to decide whether the overlay shows, and getBlockingTextRes picks its
 * message. The overlay and the price button both forward clicks with the same BoosterItem.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ItemTabFmBoosterBinding
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.store.BoosterItem
import ru.jaltanor.mobile.models.store.StoreBadge
import ru.jaltanor.mobile.ui.adapters.ClickListener

class MeetingShowsAdapter(private val needSber: Boolean,
                          private val clickListener: ClickListener<BoosterItem>)
    : BaseStoreAdapter<MeetingShowsAdapter.MeetingShowsViewHolder, BoosterItem>() {

    /**
     * The getter returns the same constant on every read, so the view type never changes.
     */
    override val type: BaseStoreAdapter.Type
        get() = BaseStoreAdapter.Type.StoreMeetingShows

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MeetingShowsViewHolder(
                    ItemTabFmBoosterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickListener, needSber
            )

    override fun onBindViewHolder(holder: MeetingShowsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    class MeetingShowsViewHolder(private val binding: ItemTabFmBoosterBinding,
                                 private val clickListener: ClickListener<BoosterItem>,
                                 private val needSber: Boolean)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BoosterItem, pos: Int) {
            val context = itemView.context

            binding.ivSpasibo.visibility = if (needSber) View.VISIBLE else View.GONE

            binding.title.text = context.resources.getQuantityString(
                    R.plurals.store_meeting_shows_item_text, item.itemAmount, item.itemAmount
            )

            binding.icon.setImageResource(getImageRes(item.itemAmount))

            item.price?.let {
                binding.button.text = it
                binding.button.setOnClickListener { clickListener.onItemClicked(item) }
            }

            item.itemAmountSale?.let {
                binding.countSale.visible()
                // For example, an itemAmountSale of 60 over an itemAmount of 50 shows a bonus of
                // 10 meeting shows.
                val displayAmount = it - item.itemAmount
                binding.countSale.text = context.getString(
                        R.string.store_meeting_shows_item_bonus,
                        context.resources.getQuantityString(
                                R.plurals.store_meeting_shows_item_text, displayAmount, displayAmount
                        )
                )
            } ?: binding.countSale.gone()

            // The old price is shown struck through only when both sale price and sale product exist
            item.priceSale?.let {
                // A null productIdSale makes this let return null, so priceSale is hidden by the
                // elvis below.
                item.productIdSale?.let { _ ->
                    binding.priceSale.visible()
                    binding.priceSale.text = item.price
                    binding.priceSale.paintFlags = binding.priceSale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.button.text = it
                }
            } ?: binding.priceSale.gone()


            StoreBadge.getBadge(item.badges).apply {
                if (this != StoreBadge.Empty) {
                    binding.badge.visible()
                    binding.badge.setText(textRes)
                } else binding.badge.gone()
            }

            // Any photoStatus other than PhotoAccepted shows the overlay, and tapping the overlay
            // reports the item just as the price button does.
            if (isBlocking(item)) {
                binding.blocking.visible()
                binding.blockingText.setText(getBlockingTextRes(item))
                binding.blocking.setOnClickListener { clickListener.onItemClicked(item) }
            } else {
                binding.blocking.gone()
            }
        }

        fun isBlocking(item: BoosterItem) = item.photoStatus != UserPhotoStatus.PhotoAccepted

        /**
         * bind calls this only after isBlocking is true, so the PhotoAccepted branch is not
         * reached from bind. Every status not listed here falls through to the no-photo message.
         */
        fun getBlockingTextRes(item: BoosterItem) = when(item.photoStatus) {
            UserPhotoStatus.PhotoFirstModeration, UserPhotoStatus.PhotoSecondModeration ->
                R.string.piggy_item_block_moderation
            UserPhotoStatus.PhotoIsPicture ->
                R.string.piggy_item_block_not_fit
            UserPhotoStatus.PhotoAccepted ->
                R.string.empty
            else ->
                R.string.piggy_item_block_no_photo
        }

        /**
         * 0 to 49 shows the first icon and 50 to 200 the second. Negative amounts and amounts
         * above 200 get the third.
         */
        private fun getImageRes(itemAmount: Int): Int = when {
            itemAmount in 0..49 -> R.drawable.ic_store_shows_1
            itemAmount in 50..200 -> R.drawable.ic_store_shows_2
            else -> R.drawable.ic_store_shows_3
        }
    }
}
