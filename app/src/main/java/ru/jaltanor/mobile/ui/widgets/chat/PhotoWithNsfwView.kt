/*
 * Shows a photo in a flat, rounded card, with an overlay that can cover it and an upload progress
 * indicator. Callers load the picture through the exposed ImageView and toggle the overlay and the
 * progress bar on their own. isNsfwShown follows whatever overlay visibility was last set by
 * showNsfw, reloadPhoto or hideNsfw.
 */
package ru.jaltanor.mobile.ui.widgets.chat

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile.databinding.ViewPhotoWithNsfwBinding

class PhotoWithNsfwView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Only the overlay methods below write this flag, so it reflects the last requested overlay
     * state.
     */
    var isNsfwShown = false
        private set

    private val binding: ViewPhotoWithNsfwBinding =
        ViewPhotoWithNsfwBinding.inflate(LayoutInflater.from(context), this)

    init {
        init()
    }

    private fun init() {
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.chat_message_bg_corner_radius)
    }

    fun getImageView(): ImageView {
        return binding.image
    }

    /**
     * isShow drives the overlay and the flag. isOne shows the info text and raises the title from
     * 12 to 14 dip, so a call with isOne false shrinks the title back.
     */
    fun showNsfw(isShow: Boolean, isOne: Boolean) {
        isNsfwShown = isShow
        binding.llNsfw.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvNsfwInfo.visibility = if (isOne) View.VISIBLE else View.GONE
        binding.tvNsfwTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isOne) 14f else 12f
        )
    }

    /**
     * Sets only the overlay and the flag, leaving the info text visibility and the title size as
     * the last showNsfw call left them.
     */
    fun reloadPhoto(isShow: Boolean) {
        isNsfwShown = isShow
        binding.llNsfw.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun hideNsfw() {
        isNsfwShown = false
        binding.llNsfw.gone()
    }

    /**
     * The progress value is applied even when isShow is false, so the bar keeps it for the next
     * time it is shown.
     */
    fun showUploader(isShow: Boolean, progress: Int) {
        binding.uploadProgress.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.uploadProgress.progress = progress
    }

    fun hideUploader() {
        binding.uploadProgress.gone()
    }
}
