/*
 * Draws a flagged CardUser with the v2 male tutorial layout and follows the same flow as
 * UserCardTutorialFingerprint. It claims a card only while isShowSwipeTutorial is true, matches
 * rows by decryptedId, locks the pager and wires the close view in init. On each bind it replaces
 * the photo adapter and sizes the indicator. Its isRelativeItem test equals
 * UserCardTutorialFingerprint's, so which of the two renders a flagged card depends on which
 * fingerprints the adapter holds.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemMeetingsUserV2MaleTutorialBinding
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.adapters.MeetingPhotosAdapter

/**
 * The male user card while the swipe tutorial is due (the card's isShowSwipeTutorial): the user's
 * photos with arrows over the card's buttons. Closing it calls onTutorialShown, which clears the
 * flag so the card is bound as a plain user card again.
 */
class UserCardV2MaleTutorialFingerprint(
    private val onTutorialShown: () -> Unit
) : ItemFingerprint<CardUser> {

    override val diffUtil = object : DiffUtil.ItemCallback<CardUser>() {
        // decryptedId is the identity, so a rebuilt CardUser for the same user keeps its row.
        override fun areItemsTheSame(oldItem: CardUser, newItem: CardUser): Boolean =
            oldItem.decryptedId == newItem.decryptedId

        override fun areContentsTheSame(oldItem: CardUser, newItem: CardUser): Boolean =
            oldItem == newItem
    }

    override val layoutId: Int get() = R.layout.list_item_meetings_user_v2_male_tutorial

    /**
     * Unflagged CardUser items are not claimed here.
     */
    override fun isRelativeItem(item: Item): Boolean = item is CardUser && item.isShowSwipeTutorial

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardUser> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<CardUser>(view) {
        private val binding by viewBinding(ListItemMeetingsUserV2MaleTutorialBinding::bind)

        init {
            // The pager is locked once per holder, and no bind undoes it.
            binding.pager.disableScroll(true)
            // onTutorialShown takes no arguments; the caller must know which card it belongs to.
            binding.vCloseTutorial.setOnClickListener { onTutorialShown() }
        }

        override fun onBind(item: CardUser) {
            super.onBind(item)
            // Each bind builds a new MeetingPhotosAdapter, so a recycled holder never shows the
            // previous user's photos.
            binding.pager.adapter = MeetingPhotosAdapter(itemView.context, item.photos)
            binding.photoIndicator.setCount(item.photos.size)
            // Hidden for zero or one photo and shown from two photos up, after the count is set.
            binding.photoIndicator.visibility = if (item.photos.size > 1) View.VISIBLE else View.GONE
        }
    }
}
