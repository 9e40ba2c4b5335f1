/*
 * Builds full-screen pages for NightChatEroPhotoItem, the same item type the grid uses, with the
 * same once-only guard. Every bind starts a Glide load into ivFullscreenPhoto, and the first load
 * on any page to finish or fail calls onFirstImageLoad. Taps are handled by one listener per
 * holder, set in init.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.photos

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import ru.jaltanor.mobile.databinding.ItemNightChatEroPhotoViewerBinding

/**
 * A night chat photo full screen, one page of the viewer. A tap on the photo hands it to onTap;
 * onFirstImageLoad runs once, when the first photo has loaded or failed, so the postponed enter
 * transition can start.
 */
class NightChatEroPhotoViewerFingerprint(
    private val onTap: (NightChatEroPhotoItem) -> Unit,
    private val onFirstImageLoad: () -> Unit
) : ItemFingerprint<NightChatEroPhotoItem> {

    /**
     * Shared by all pages and never reset, so onFirstImageLoad runs at most once for each
     * fingerprint instance.
     */
    private var firstImageLoaded = false

    override val diffUtil = object : DiffUtil.ItemCallback<NightChatEroPhotoItem>() {
        // Pages keep their identity by id, so a changed item with the same id is rebound in place.
        override fun areItemsTheSame(oldItem: NightChatEroPhotoItem, newItem: NightChatEroPhotoItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NightChatEroPhotoItem, newItem: NightChatEroPhotoItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is NightChatEroPhotoItem

    override val layoutId: Int get() = R.layout.item_night_chat_ero_photo_viewer

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NightChatEroPhotoItem> =
        NightChatEroPhotoViewerViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * The flag is set before the callback runs, so a load that completes during the callback does
     * not trigger it a second time.
     */
    private fun imageLoaded() {
        if (!firstImageLoaded) {
            firstImageLoaded = true
            onFirstImageLoad()
        }
    }

    inner class NightChatEroPhotoViewerViewHolder(view: View) : BaseViewHolder<NightChatEroPhotoItem>(view) {

        val binding by viewBinding {
            ItemNightChatEroPhotoViewerBinding.bind(it.itemView)
        }

        init {
            // onTap gets the item the holder holds at tap time; it receives no position or view.
            binding.ivFullscreenPhoto.setOnClickListener { onTap(item) }
        }

        override fun onBind(item: NightChatEroPhotoItem) {
            super.onBind(item)
            Glide.with(binding.ivFullscreenPhoto)
                .load(item.url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        imageLoaded()
                        // False keeps Glide's usual handling, so the listener only watches for the
                        // first result.
                        return false
                    }

                    // A success counts the same as a failure here; either one is enough to start
                    // the transition.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imageLoaded()
                        return false
                    }
                })
                .into(binding.ivFullscreenPhoto)
        }
    }
}
