/*
 * Builds grid cells for NightChatEroPhotoItem and keeps two pieces of state that all its holders
 * share. maxGiftsCount is read into the unlock text on every bind, and firstImageLoaded guards
 * onFirstImageLoad. Cells already on screen keep their text until they are rebound, so
 * setMaxGiftsCount should run before the items are bound. Each bind starts a Glide load whose
 * listener reports success or failure through imageLoaded.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.photos

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ItemNightChatEroPhotoBinding

/**
 * A night chat photo in the grid. A locked photo lies under the blur with the unlock group, whose
 * button calls onUnlockClick; an open one is tapped to open it (item, position, the photo view
 * for the shared transition). onFirstImageLoad runs once, when the first photo has loaded or
 * failed, so the postponed enter transition can start.
 */
class NightChatEroPhotoFingerprint(
    private val onPhotoClick: (NightChatEroPhotoItem, Int, View) -> Unit,
    private val onUnlockClick: () -> Unit,
    private val onFirstImageLoad: () -> Unit
) : ItemFingerprint<NightChatEroPhotoItem> {

    /**
     * Starts at 0, so cells bound before setMaxGiftsCount show the plural form for zero gifts.
     */
    private var maxGiftsCount = 0
    /**
     * Shared by every holder of this fingerprint and never reset, so the callback can fire again
     * only with a new fingerprint instance.
     */
    private var firstImageLoaded = false

    /** The number of gifts that unlocks the photos, shown on the locked ones. */
    fun setMaxGiftsCount(count: Int) {
        maxGiftsCount = count
    }

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroPhotoItem>() {
        override fun areItemsTheSame(oldItem: NightChatEroPhotoItem, newItem: NightChatEroPhotoItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NightChatEroPhotoItem, newItem: NightChatEroPhotoItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is NightChatEroPhotoItem

    override val layoutId: Int get() = R.layout.item_night_chat_ero_photo

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatEroPhotoItem> =
        NightChatEroPhotoViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * Called from any holder's load result. Only the first call, success or failure alike, reaches
     * onFirstImageLoad; later calls do nothing.
     */
    private fun imageLoaded() {
        if (!firstImageLoaded) {
            firstImageLoaded = true
            onFirstImageLoad()
        }
    }

    inner class NightChatEroPhotoViewHolder(view: View) : BaseViewHolder<NightChatEroPhotoItem>(view) {

        val binding by viewBinding {
            ItemNightChatEroPhotoBinding.bind(it.itemView)
        }

        init {
            binding.mcvPhoto.setOnClickListener {
                // Taps on a locked photo's card are ignored. The position is read at tap time, and
                // ivPhoto is passed as the view the transition starts from.
                if (!item.isLocked) onPhotoClick(item, bindingAdapterPosition, binding.ivPhoto)
            }
            binding.btnUnlock.setOnClickListener { onUnlockClick() }
        }

        override fun onBind(item: NightChatEroPhotoItem) {
            super.onBind(item)
            with(binding) {
                groupUnlock.isVisible = item.isLocked
                vBlur.isVisible = item.isLocked
                // getQuantityString picks the plural form by the count and also formats that count
                // into the text, which is why maxGiftsCount is passed twice. For example, 3
                // selects the form for 3, with "3" written in it.
                tvUnlockInfo.text = root.resources.getQuantityString(R.plurals.night_chat_ero_photo_unlock_gifts, maxGiftsCount, maxGiftsCount)

                Glide.with(ivPhoto)
                    .load(item.url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            imageLoaded()
                            // Returning false lets Glide carry on with its usual handling of the
                            // result, so the listener only observes.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            imageLoaded()
                            return false
                        }
                    })
                    .into(ivPhoto)
            }
        }
    }
}
