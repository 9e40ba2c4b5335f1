/*
 * Renders a content-type native ad into a host-supplied NativeAdView and reports its lifecycle to
 * the listeners the host sets. bindAd registers a cleanup block on the view, fills the text,
 * button, info icon and media views from the NativeAdItem, loads the image and logo, and sends the
 * LOAD event. Clicks, the info dialog and impression tracking share mutable fields (dialog, attach
 * listener, tracker, media renderer), which the cleanup block and dialog dismissal reset.
 * Impression tracking is set up only after an image bitmap arrives or the player reports a
 * duration.
 */
package ru.melrivio

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.OnAttachStateChangeListener
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

import com.google.android.exoplayer2.PlaybackException

import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.nativeads.AdImageListener
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.nativeads.NativeAdAssets
import ru.melrivio.ads.nativeads.NativeAdEventListener
import ru.melrivio.ads.nativeads.NativeAdImage
import ru.melrivio.ads.nativeads.NativeAdMedia
import ru.melrivio.ads.nativeads.NativeAdType
import ru.melrivio.ads.nativeads.view.MediaAdView
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.util.FocusChangeListener
import ru.melrivio.util.ImageLoader
import ru.melrivio.util.extension.Extensions.setOrHide

internal class ContentNativeAd(info: Info, private val ad: NativeAdItem) : SingleAd(info), NativeAd {

    override val type: NativeAdType = NativeAdType.CONTENT

    /**
     * Created by setupImpressionTracking, and stopped and cleared by the cleanup block registered
     * in bindAd.
     */
    private var impressionTracker: ViewImpressionTracker? = null
    /**
     * Lazy, so the FocusChangeListener is created only when a click or the cleanup block first
     * uses it.
     */
    private val focusListener: Lazy<FocusChangeListener> = lazy { FocusChangeListener() }
    /**
     * Remembers the listener added in showMoreDialog, so it can be removed before a new one is
     * added and during cleanup.
     */
    private var attachListener: OnAttachStateChangeListener? = null
    /**
     * Non-null only while a dialog from showMoreDialog has not been dismissed, because
     * onDialogDismissed sets it back to null.
     */
    private var dialog: AdInfoDialog? = null
    private var eventListener: NativeAdEventListener? = null
    private var imageListener: AdImageListener? = null
    private var mediaController: MediaAdRenderer? = null

    /**
     * Built once at construction. Image, media and icon hold empty placeholder objects only when
     * the matching source exists, and ImageLoader later fills in their bitmaps.
     */
    override val assets: NativeAdAssets = buildAssets()

    private fun buildAssets(): NativeAdAssets = NativeAdAssets(
        title = ad.title,
        domain = ad.domain,
        age = ad.age,
        description = ad.description,
        actionTitle = ad.actionButton, warning = null, sponsored = null, price = null, rating = null, reviewCount = null, favicon = null,

        media = if (ad.media is VideoMedia) NativeAdMedia() else null,
        image = if (ad.media is ImageMedia) NativeAdImage() else null,
        icon = if (ad.logo != null) NativeAdImage() else null
    )

    override fun setEventListener(nativeAdEventListener: NativeAdEventListener?) {
        eventListener = nativeAdEventListener
    }

    override fun setImageLoadingListener(adImageListener: AdImageListener?) {
        imageListener = adImageListener
    }

    override fun bindAd(nativeAdView: NativeAdView) {
        // The block passed to clean undoes what an earlier bind set up: it dismisses the dialog,
        // drops the attach listener and focus tracking, and stops the impression tracker.
        nativeAdView.clean {
            dialog?.dismiss()
            nativeAdView.removeOnAttachStateChangeListener(attachListener)
            attachListener = null
            focusListener.value.remove(nativeAdView)
            impressionTracker?.stopTracking()
            impressionTracker = null
        }

        // Any exception while populating hides the whole view and reports onAdFailed. A
        // non-AdException is wrapped using its message, or empty text when the message is null.
        try {
            populateViews(nativeAdView)
            nativeAdView.visibility = VISIBLE
        } catch (exception: Exception) {
            eventListener?.onAdFailed(exception as? AdException ?: AdException(exception.message.orEmpty()))
            nativeAdView.visibility = GONE
        }
    }

    private fun populateViews(nativeAdView: NativeAdView) {
        with(nativeAdView) {
            nativeAdView.findView<TextView>(AdViewIds::adTitle)?.setOrHide(ad.title)
            nativeAdView.findView<TextView>(AdViewIds::adDomain)?.setOrHide(ad.domain)
            nativeAdView.findView<TextView>(AdViewIds::adAge)?.setOrHide(ad.age)
            nativeAdView.findView<TextView>(AdViewIds::adBadge)?.apply {
                // The badge always shows the localized ad label, whatever the item contains.
                text = nativeAdView.context.getString(R.string.bazar_ads_ad)
            }

            nativeAdView.findView<TextView>(AdViewIds::adActionBtn)?.apply {
                // Falls back to the default button text when the item has no action button text.
                text = ad.actionButton ?: context.getString(R.string.bazar_ads_default_action_button_text)
                setDebouncedClickListener { handleClick(context, nativeAdView) }
            }

            nativeAdView.findView<ImageView>(AdViewIds::adInfo)?.apply {
                setImageDrawable(createThemedDrawable(context, R.drawable.bazar_ads_ic_more, false))
                setOnClickListener { showMoreDialog(nativeAdView) }
            }

            val nativeMedia = nativeAdView.findView<MediaAdView>(AdViewIds::adMedia)

            // The renderer gets a factory for its player listener. Its flags are set before
            // createView is called below.
            mediaController = MediaAdRenderer(ad.media) {
                createPlayerListener(nativeAdView)
            }.apply {
                pauseWhenUnfocused = true
                started = true
                releasePlayerOnDetach = true
            }

            // Only an ImageView result is kept. Any other kind of view gives null here, so the
            // bitmap callback below skips it.
            val mediaView = nativeMedia?.let { mediaController?.createView(it, WRAP_CONTENT, WRAP_CONTENT) } as? ImageView

            // This ad type supplies no warning, favicon, price, reviews or rating, so those views
            // are hidden.
            nativeAdView.findView<TextView>(AdViewIds::adWarning, false)?.visibility = GONE
            nativeAdView.findView<ImageView>(AdViewIds::adFavicon, false)?.visibility = GONE
            nativeAdView.findView<TextView>(AdViewIds::adPrice, false)?.visibility = GONE
            nativeAdView.findView<TextView>(AdViewIds::adReviews, false)?.visibility = GONE
            nativeAdView.findView<View>(AdViewIds::adRating, false)?.visibility = GONE
            nativeAdView.findView<TextView>(AdViewIds::adDescription, false)?.setOrHide(ad.description)

            val nativeIcon = nativeAdView.findView<ImageView>(AdViewIds::adIcon, false)
            // The icon is shown at once when a logo source exists. The load callback hides it
            // again if no bitmap arrived.
            nativeIcon?.visibility = if (ad.logo != null) {
                VISIBLE
            } else {
                GONE
            }

            nativeAdView.setDebouncedClickListener { handleClick(nativeAdView.context, nativeAdView) }

            // Each pair links a placeholder asset to its source. When the loader calls back, the
            // views are updated from whatever bitmaps were set on the placeholders.
            ImageLoader()
                .loadImages(
                    listOf(
                        assets.image to (ad.media as? ImageMedia)?.url,
                        assets.icon to ad.logo
                    )
                ) {
                    nativeIcon?.apply {
                        setImageBitmap(assets.icon?.bitmap)
                        visibility = if (assets.icon?.bitmap != null) VISIBLE else GONE
                    }
                    mediaView?.let { imageView ->
                        assets.image?.bitmap?.let { image ->
                            imageView.setImageBitmap(image)
                            // For image ads, impression tracking is set up only once the bitmap is
                            // present. With no bitmap, imageListener gets onImageLoadFailed
                            // instead and no tracker is created.
                            val bgColor = nativeMedia?.applyBackground(image)
                            imageListener?.onImageLoaded(bgColor)
                            setupImpressionTracking(nativeAdView)
                        } ?: imageListener?.onImageLoadFailed()
                    }
                }
            // LOAD is sent and onAdLoaded fires right after the image load is requested, without
            // waiting for its callback.
            sendActionEvent(ad.events, EventType.LOAD)
            eventListener?.onAdLoaded()
        }
    }

    private fun createPlayerListener(nativeAdView: NativeAdView): InstreamPlayer.PlayerListener =
        object : InstreamPlayer.PlayerListener {
            // For video, a duration report sets up impression tracking, the same role the bitmap
            // callback plays for images.
            override fun onDuration(duration: Long) = setupImpressionTracking(nativeAdView)

            override fun onPlayerError(error: PlaybackException) = Unit

            override fun onEvent(event: PlayerEvent) {
                if (ad.media is VideoMedia) {
                    // Each player event is looked up by name among the VideoMedia's tracking
                    // events. A name with no entry sends an empty value.
                    sendAdEvent((ad.media as VideoMedia).events[event.eventName].orEmpty())
                }
            }
    }

    private fun handleClick(context: Context, view: View) {
        // The click listener and the CLICK event fire before the link opens, so they are reported
        // even if launching fails. Launch failures are only logged.
        eventListener?.onAdClicked()
        sendActionEvent(ad.events, EventType.CLICK)
        focusListener.value.apply(view, eventListener)
        try {
            with(CustomTabsIntent.Builder().build()) {
                launchUrl(context, Uri.parse(ad.link))
            }
        } catch (exception: Exception) {
            AdsLogger.debug(exception)
        }
    }

    private fun showMoreDialog(v: View) {
        // This guard stops a second tap from stacking another dialog on top of an open one.
        if (dialog?.isShowing == true) return

        val attachStateListener = object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = Unit

            // Detaching the ad view dismisses the dialog, and the listener removes itself so it
            // runs only once.
            override fun onViewDetachedFromWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                dialog?.dismiss()
            }
        }

        dialog = AdInfoDialog(
            context = v.context,
            logoRes = assets.icon?.bitmap ?: ad.logo,
            ageRes = ad.age,
            juristicInfoRes = ad.juristicInfo,
            onHide = {
                sendCloseEvent()
                eventListener?.onCloseAd()
            }
        ).apply {
            setOnDismissListener(::onDialogDismissed)
            show()
        }
        // Replaces any earlier attach listener, so only one is registered at a time.
        v.removeOnAttachStateChangeListener(attachListener)
        attachListener = attachStateListener
        v.addOnAttachStateChangeListener(attachStateListener)
    }

    private fun onDialogDismissed(di: DialogInterface) {
        // Clearing the reference lets the next tap on the info icon create a new dialog.
        dialog = null
    }

    private fun setupImpressionTracking(nativeAdView: NativeAdView) {
        // Nothing is tracked when the ad defines no impression URL.
        ad.events.impression?.let {
            impressionTracker = ViewImpressionTracker(nativeAdView) {
                sendActionEvent(ad.events, EventType.IMPRESSION)
                eventListener?.onImpression(null)
            }
            // Runs the impression timer only while the ad view is visible
            nativeAdView.setCallback { visible ->
                if (visible) {
                    impressionTracker?.startTracking()
                } else {
                    impressionTracker?.stopTracking()
                }
            }
        }

    }
}
