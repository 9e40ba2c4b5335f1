/*
 * Drives the interstitial ad screen on top of BaseAdView. After the base binding it fills title,
 * description and domain with setOrHide, and makes a debounced click on the image open the ad URL.
 * In portrait the bitmap is set only after the first global layout, once the image's maximum
 * height can be computed. In other orientations it is set at once. The skip delay is fixed at 3000
 * ms.
 */
package ru.melrivio

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ru.melrivio.util.extension.Extensions.setOrHide

internal class InterstitialAdController(
    ad: NativeAdItem,
    override val eventListener: AdActionCallback
) : BaseAdView(ad) {

    override val layoutId = R.layout.bazar_ads_layout_interstitial
    override val dialogLayoutId = R.color.bazar_ads_fullscreen_background
    override val skipDelay = DEFAULT_DURATION_MS

    override fun bindViews(activity: Activity) {
        super.bindViews(activity)
        activity.findViewById<TextView>(R.id.interstitialTitle).setOrHide(ad.title)
        activity.findViewById<TextView>(R.id.interstitialDescription)
            .setOrHide(ad.description)
        activity.findViewById<TextView>(R.id.interstitialDomain).setOrHide(ad.domain)
        val image = activity.findViewById<AppCompatImageView>(R.id.interstitialImage)
        image.setDebouncedClickListener { openAdUrl(activity) }

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // after layout, cap the image to the parent height left over by the info container
                val rootView = activity.findViewById<View>(R.id.root)
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes the cap run once, since global layout
                        // fires again on later passes, including the one that setting maxHeight
                        // triggers.
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val parentHeight = (image.parent as View).height
                        val infoHeight =
                            activity.findViewById<View>(R.id.infoContainer).height
                        // For example, a 1600-pixel parent with a 400-pixel info container caps
                        // the image at 1200.
                        val imageMaxHeight = parentHeight - infoHeight
                        image.maxHeight = imageMaxHeight
                        setImage(image)
                    }
                }
                rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }

            else -> {
                // Outside portrait no height cap is computed, so the bitmap is set immediately.
                setImage(image)
            }
        }
    }

    /**
     * Only ImageMedia media is shown. Other media leave the view empty.
     */
    private fun setImage(view: ImageView) {
        (ad.media as? ImageMedia)?.let {
            view.setImageBitmap(it.bitmap)
        }
    }

    private companion object {
        const val DEFAULT_DURATION_MS = 3000L
    }
}
