/*
 * Builds avatar cells for AccountDeletingSympathyItem. The holder finds ivAvatar once by id and
 * listens for taps on the whole cell. On each bind, Glide loads avatarUrl into the avatar.
 */
package ru.jaltanor.mobile.ui.adapters.settings.accountDeleting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint

/**
 * An avatar of someone who liked the user, shown before the account is deleted. A tap hands the
 * item to onClick.
 */
class AccountDeletingSympathyFingerprint(
    private val onClick: (AccountDeletingSympathyItem) -> Unit
) : ItemFingerprint<AccountDeletingSympathyItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<AccountDeletingSympathyItem>() {
        // The whole item is its identity, so any change to an item is a removal plus an insert,
        // never a rebind in place.
        override fun areItemsTheSame(oldItem: AccountDeletingSympathyItem, newItem: AccountDeletingSympathyItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: AccountDeletingSympathyItem, newItem: AccountDeletingSympathyItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is AccountDeletingSympathyItem

    override val layoutId: Int get() = R.layout.list_item_account_deleting_sympathy

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AccountDeletingSympathyItem> =
        AccountDeletingSympathyViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class AccountDeletingSympathyViewHolder(view: View) : BaseViewHolder<AccountDeletingSympathyItem>(view) {
        // Looked up once per holder rather than on each bind. The layout must contain an ImageView
        // with the id ivAvatar.
        private val ivAvatar: ImageView = view.findViewById(R.id.ivAvatar)

        init {
            // A tap anywhere on the cell goes to onClick with the item held at that moment.
            itemView.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: AccountDeletingSympathyItem) {
            super.onBind(item)
            Glide.with(ivAvatar).load(item.avatarUrl).into(ivAvatar)
        }
    }
}
