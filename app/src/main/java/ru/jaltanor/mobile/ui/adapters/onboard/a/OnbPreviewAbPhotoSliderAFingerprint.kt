/*
 * Shows OnbPreviewAbPhotoSliderItem entries using the A slider layout. isRelativeItem accepts any
 * such item, and getViewHolder inflates the layout into a ViewHolder. onBind then puts the item's
 * drawable on the root view. The diffUtil callback matches items by drawable id when the list
 * changes.
 */
package ru.jaltanor.mobile.ui.adapters.onboard.a

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemOnbPreviewAbPhotoSliderABinding
import ru.jaltanor.mobile.ui.adapters.onboard.OnbPreviewAbPhotoSliderItem

class OnbPreviewAbPhotoSliderAFingerprint : ItemFingerprint<OnbPreviewAbPhotoSliderItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<OnbPreviewAbPhotoSliderItem>() {

        // The drawable id is the identity, so two items with the same photoRes count as the same
        // slide when diffing.
        override fun areItemsTheSame(
            oldItem: OnbPreviewAbPhotoSliderItem,
            newItem: OnbPreviewAbPhotoSliderItem
        ) = oldItem.photoRes == newItem.photoRes

        // Data-class equality compares only photoRes, so this is true whenever areItemsTheSame is
        // true.
        override fun areContentsTheSame(
            oldItem: OnbPreviewAbPhotoSliderItem,
            newItem: OnbPreviewAbPhotoSliderItem
        ) = oldItem == newItem

    }

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.list_item_onb_preview_ab_photo_slider_a

    override fun isRelativeItem(item: Item): Boolean = item is OnbPreviewAbPhotoSliderItem

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<OnbPreviewAbPhotoSliderItem> {
        // attachToRoot is false because the RecyclerView adds the view itself. The parent only
        // supplies the layout params.
        val itemView = layoutInflater.inflate(layoutId, parent, false)
        return ViewHolder(
            itemView
        )
    }


    inner class ViewHolder(view: View) : BaseViewHolder<OnbPreviewAbPhotoSliderItem>(view) {

        /**
         * Bound lazily from the holder's item view the first time it is read.
         */
        val binding by viewBinding(ListItemOnbPreviewAbPhotoSliderABinding::bind)

        override fun onBind(item: OnbPreviewAbPhotoSliderItem) {
            super.onBind(item)
            // The layout's root view is the image itself, so no child lookup is needed.
            binding.root.setImageResource(item.photoRes)
        }
    }
}
