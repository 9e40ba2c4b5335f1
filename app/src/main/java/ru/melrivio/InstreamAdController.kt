/*
 * Plays a queue of in-stream video ads one after another inside a player view that it adds to a
 * host container. The caller first calls attachPlayerView, which builds the view and the
 * VideoAdPlayer and wires the badge, info and action views; start then takes the first ad from the
 * queue. Player callbacks report video info (skip offset, start, impression), tracking events and
 * the end of playback, and each end moves on to the next ad. When the queue is empty, stop removes
 * the view, and the detach listener calls release, which clears all shared state and calls
 * onComplete. currentAd, adQueue, player and infoDialog are shared by every path, and an open info
 * dialog holds back both the move to the next ad and pausing on focus changes.
 */
package ru.melrivio

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.children
import com.google.android.exoplayer2.PlaybackException
import java.util.LinkedList
import kotlin.math.pow
import org.xmlpull.v1.XmlPullParser
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.instream.CustomPlayer
import ru.melrivio.ads.instream.InstreamAd
import ru.melrivio.ads.instream.InstreamAdPlaybackListener

/**
 * The list passed in is kept as the queue itself, so poll removes ads from that same list.
 */
internal class InstreamAdController(videoAds: LinkedList<InstreamAd2>) : InstreamAd {

    private var listener: InstreamAdPlaybackListener? = null
    private var playerView: InstreamPlayerView? = null
    private var player: VideoAdPlayer? = null
    private var infoDialog: AdInfoDialog? = null

    private var currentAd: InstreamAd2? = null
    private val adQueue = videoAds
    private val eventTracker = AdEventTracker()
    /**
     * Fixed at construction, so it stays the same while the queue drains.
     */
    override val videoCount = videoAds.size

    private fun createPlayer(): VideoAdPlayer {
        val playerListener = object : VideoAdPlayer.PlayerListener {
            override fun onVideoInfo(
                width: Int,
                height: Int,
                durationMilliseconds: Long
            ) {
                // Milliseconds become fractional seconds, e.g. 15500 becomes 15.5f.
                val durationSeconds = durationMilliseconds / 1000f
                // The skip offset is resolved only here because a percentage offset needs the real
                // duration.
                val skipSeconds = parseSkipOffset(
                    duration = durationSeconds,
                    skipOffset = currentAd?.video?.skipOffset
                )
                currentAd?.run {
                    duration = durationSeconds
                    skipOffset = skipSeconds
                    this.width = width
                    this.height = height
                }
                // Start, impression and IMPRESSION tracking are reported when the player delivers
                // video info, not when play is requested.
                currentAd?.let {
                    listener?.onVideoAdStarted(it)
                    listener?.onVideoAdImpression(it)
                    eventTracker.flushEvents(
                        it.video.events,
                        EventType.IMPRESSION,
                        it.info
                    )
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                currentAd?.let {
                    listener?.onVideoAdError(
                        it,
                        error = "Playback exception: ${error.message}"
                    )
                }
            }

            override fun onEvent(event: PlayerEvent) {
                // Tracking URLs are looked up by the player event's name, and an unknown name
                // sends an empty list.
                val events = currentAd?.video?.media?.events?.get(event.eventName) ?: emptyList()
                eventTracker.sendEvents(events)
            }

            override fun onPlaybackEnded() {
                currentAd?.let { listener?.onVideoAdCompleted(it) }
                // Completing an ad advances the chain, and with an empty queue playNextAd ends in
                // stop.
                playNextAd()
            }

        }
        return VideoAdPlayer(playerListener).apply {
            // Progress in milliseconds is divided by 1000, so 4500 is reported as 4.5f.
            progressCallback = { progressMs ->
                currentAd?.let { listener?.onVideoAdTimeLeftChange(it, progressMs / 1000f) }
            }
        }
    }

    /**
     * With "25%" and a 20 s video the offset is 25 * 20 / 100 = 5. With "00:01:05" it is 0 * 3600
     * + 1 * 60 + 5 = 65. A null, unparsable or zero result, or a non-integer percentage such as
     * "12.5%", falls back to DEFAULT_SKIP_OFFSET.
     */
    private fun parseSkipOffset(duration: Float, skipOffset: String?): Float {
        val offset = (if (skipOffset?.contains("%") == true) {
            skipOffset
                .replace("%", "")
                .toIntOrNull()
                ?.let { it * duration / 100 }
        } else {
            // "hh:mm:ss": the first part is weighted by 60^2, the next by 60, the last by 1
            skipOffset
                ?.split(":")
                ?.foldIndexed(0f) { index, acc, time ->
                    acc + (time.toFloatOrNull()?.times(60.0.pow(2 - index).toFloat()) ?: 0f)
                }
                ?.takeIf { it != 0f }
        }) ?: DEFAULT_SKIP_OFFSET
        // Clamps the offset to the duration, so the 30 s default on a 15 s video becomes 15.
        return if (offset > duration) duration else offset
    }

    private fun createPlayerView(context: Context): InstreamPlayerView {
        // The attributes of the layout's first start tag are given to the view, so it is set up as
        // if it had been inflated.
        val attributes = readLayoutAttributes(context)
        val playerView = InstreamPlayerView(context, attributes).apply {
            onFocusChanged = { this@InstreamAdController.onFocusChanged(it) }
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                // Detaching is the single teardown trigger. The listener removes itself first so
                // release runs once per attached view.
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    release()
                }
            })
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return playerView
    }

    private fun showInfoDialog(container: ViewGroup) {
        // Only one dialog at a time, and only while an ad is current.
        if (infoDialog?.isShowing == true || currentAd == null) {
            AdsLogger.info("Can't open info dialog. It is showing or no current ad")
            return
        }
        infoDialog = AdInfoDialog(
            context = container.context,
            juristicInfoRes = currentAd?.video?.juristicInfo
        ).apply {
            // playNextAd does nothing while the dialog is showing, so an ad that ended behind the
            // dialog is advanced here after it closes.
            setOnDismissListener {
                if (player?.isNotEnded() == false) playNextAd()
            }
            show()
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        // While a dialog reference exists, focus changes neither pause nor resume. The first
        // change after the dialog has closed only clears the reference.
        if (infoDialog != null) {
            if (infoDialog?.isShowing != true) infoDialog = null
            return
        }
        if (hasFocus) {
            currentAd?.let { listener?.onVideoAdResumed(it) }
            player?.resume()
        } else {
            currentAd?.let { listener?.onVideoAdPaused(it) }
            player?.pause()
        }
    }

    private fun readLayoutAttributes(context: Context): AttributeSet {
        val parser = context.resources.getLayout(R.layout.bazar_ads_exo_player)
        // Advance to the first start tag or the end of the document
        var type: Int
        // Skips the prolog so that asAttributeSet points at the root element's attributes.
        while (true) {
            type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || type == XmlPullParser.START_TAG) break
        }
        return Xml.asAttributeSet(parser)
    }

    /**
     * Order matters: the dialog and view lose their references, the queue is emptied so no further
     * ad can start, the player is released, and only then is onComplete reported.
     */
    private fun release() {
        infoDialog?.dismiss()
        infoDialog = null
        playerView?.player = null
        playerView = null
        adQueue.clear()
        player?.release()
        player = null
        currentAd = null
        listener?.onComplete()
    }

    private fun isMainThread(): Boolean {
        // Reports the failure to the listener itself, so callers only need to return.
        return (Looper.myLooper() == Looper.getMainLooper()).also {
            if (!it) listener?.onFailed(AdException("You should call customize from main thread only"))
        }
    }

    /**
     * Each ad without a media URL is reported as an error and skipped by recursing, one level per
     * such ad, until a playable ad or an empty queue is reached.
     */
    private fun playNextAd() {
        if (infoDialog?.isShowing == true) return
        val nextAd = adQueue.poll()
        if (nextAd == null) {
            stop()
            return
        }
        currentAd = nextAd
        val url = nextAd.video.media.mediaFiles.firstOrNull()?.url
        if (url != null) {
            // LOAD tracking is flushed before playback is requested.
            eventTracker.flushEvents(nextAd.video.events, EventType.LOAD, nextAd.info)
            player?.play(url)
            return
        }
        currentAd?.let { listener?.onVideoAdError(it, "Internal error. No media file") }
        playNextAd()
    }

    override fun attachPlayerView(container: ViewGroup) {
        if (isMainThread().not()) return
        if (playerView?.parent != null) {
            listener?.onFailed(AdException("Player view was already attached"))
            return
        }
        // Any InstreamPlayerView already in the container, even one from another controller,
        // blocks attaching.
        val isViewAttached = container.children.filter { it is InstreamPlayerView }.any()
        if (isViewAttached) {
            listener?.onFailed(AdException("Another ad is attached to this container"))
            return
        }
        // A failure here is reported through onFailed but does not return, so the player view is
        // still created below.
        try {
            container.findAndResetView<TextView>(AdViewIds::adBadge)
                ?.apply { setText(R.string.bazar_ads_ad) }
            container.findAndResetView<View>(AdViewIds::adInfo)
                ?.setOnClickListener { showInfoDialog(container) }
            container.findAndResetView<TextView>(AdViewIds::adActionBtn)
                ?.apply {
                    setOnClickListener { handleClick() }
                    setText(R.string.bazar_ads_default_action_button_text)
                }
        } catch (exception: Exception) {
            val adException = if (exception is AdException) exception else AdException(exception.message.orEmpty())
            listener?.onFailed(adException)
        }
        // Index 0 puts the video behind the container's existing badge and buttons.
        playerView = createPlayerView(container.context).also {
            player = createPlayer().apply { attachView(it) }
            container.addView(it, 0)
        }
    }

    override fun customize(block: CustomPlayer.() -> Unit) {
        runOnMainThread {
            // Does nothing before attachPlayerView or after release.
            playerView?.let { block.invoke(it) }
        }
    }

    override fun handleClick() {
        runOnMainThread {
            val context = playerView?.context
            if (context == null || currentAd == null) {
                AdsLogger.info("The ad isn't started or player view isn't existed")
                return@runOnMainThread
            }
            try {
                // The click listener and CLICK tracking run only if launching the link succeeds.
                // Any exception is logged and swallowed.
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(context, Uri.parse(currentAd?.video?.link))
                currentAd?.let {
                    listener?.onVideoAdClicked(it)
                    eventTracker.flushEvents(it.video.events, EventType.CLICK, it.info)
                }
            } catch (e: Exception) {
                AdsLogger.debug(e)
            }
        }
    }

    override fun setInstreamAdPlaybackListener(listener: InstreamAdPlaybackListener) {
        this.listener = listener
    }

    override fun setVolume(volume: Float) {
        runOnMainThread {
            // Only logs. The range check below still runs, accepting 0f to 1f inclusive.
            if (player == null) AdsLogger.info("You should attach playerView first")
            if (volume < 0f || volume > 1f) {
                AdsLogger.info("Volume should be between 0f and 1f")
            } else {
                player?.setVolumeValue(volume)
            }
        }
    }

    override fun skip() {
        runOnMainThread {
            // Skipping needs a current ad whose skip offset was set. With an offset of 5 and a
            // position of 3200 ms (3.2 s), an error is reported instead.
            val skipOffset = currentAd?.skipOffset ?: return@runOnMainThread
            val currentPosition = player?.getPosition()?.div(1000f) ?: 0f
            currentAd?.let {
                if (skipOffset > currentPosition) {
                    listener?.onVideoAdError(
                        it,
                        error = "Skip error. You should close this ad after: $skipOffset, now: $currentPosition"
                    )
                    return@runOnMainThread
                }
            }
            player?.stopAndClear()
        }
    }

    override fun start() {
        if (isMainThread().not()) return
        if (playerView?.parent == null) {
            listener?.onFailed(AdException("Player view isn't attached"))
            return
        }
        // Needs the view to be in a container, no ad in progress and a non-empty queue. An
        // exhausted queue is also reported as already started.
        if (currentAd != null || adQueue.isEmpty()) {
            listener?.onFailed(AdException("Ad was already started"))
            return
        }
        listener?.onStarted()
        playNextAd()
    }

    override fun stop() {
        // Only removes the view. The detach listener then runs release, which calls onComplete.
        runOnMainThread {
            val playerView = playerView
            (playerView?.parent as? ViewGroup)?.removeView(playerView)
        }
    }

    companion object {
        /**
         * Seconds, used when the ad gives no usable offset, and still clamped to the video's
         * duration.
         */
        private const val DEFAULT_SKIP_OFFSET = 30f
    }
}
