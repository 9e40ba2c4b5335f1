/*
 * Runs the rewarded ad screen. It inflates the layout under a forced night-mode theme, places the
 * media in a player view, fills text and logo, and adds a sound toggle for video. The countdown
 * follows the player: the first reported duration starts the timers with that length, while a
 * player error or view failure switches to a fallback zero-delay timer. Closing asks for
 * confirmation through SkipRewardDialog until fallbackShown becomes true.
 */
package ru.melrivio

import android.app.Activity
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.forEach
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.PlaybackException
import ru.melrivio.util.extension.Extensions.setOrHide

internal class RewardedAdController(
    ad: NativeAdItem,
    override val eventListener: AdActionCallback
) : BaseAdView(ad) {

    override val layoutId = R.layout.bazar_ads_layout_rewarded
    override val dialogLayoutId = R.color.bazar_ads_black
    override val skipDelay = DEFAULT_TIMEOUT_MS

    /**
     * The listener is passed as a factory reference, and its callbacks read and set fallbackShown.
     */
    private val videoPlayer = MediaAdRenderer(ad.media, ::createPlayerListener)

    /**
     * Playback pauses before the base pause and resumes after the base resume; onDestroy releases
     * the player before base teardown.
     */
    override fun onPause() {
        videoPlayer.pausePlayer()
        super.onPause()
    }

    // null until the player reports a duration or fails; true once closing needs no confirmation
    private var fallbackShown: Boolean? = null

    override fun onCreate(activity: Activity) {
        activity.setTheme(R.style.BazarAdsRewardedAdActivityTheme)
        super.onCreate(activity)
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resumePlayer()
    }

    override fun close(activity: Activity) {
        // True only after the countdown finishes or a fallback is shown; null or false opens the
        // dialog, whose onSkip runs the base close.
        if (fallbackShown == true) {
            super.close(activity)
        } else {
            SkipRewardDialog(
                context = activity,
                onSkip = { super.close(activity) }
            ).show()
        }
    }

    override fun onDestroy() {
        videoPlayer.releasePlayer()
        super.onDestroy()
    }

    override fun showLayout(activity: Activity) {
        // Forcing night mode makes the layout use its dark resources regardless of the system
        // setting.
        val modeTheme = ContextThemeWrapper(activity, R.style.BazarAdsAdActivityTheme).apply {
            val newConfig = Configuration().apply {
                uiMode = Configuration.UI_MODE_NIGHT_YES
            }
            applyOverrideConfiguration(newConfig)
        }
        val contentView = LayoutInflater.from(modeTheme).inflate(layoutId, null, false)
        activity.setContentView(contentView)
    }

    override fun bindViews(activity: Activity) {
        super.bindViews(activity)
        val container = activity.findViewById<FrameLayout>(R.id.mediaContainer)
        // Any exception while creating the player view is logged and switches the screen to the
        // fallback instead of failing binding.
        try {
            videoPlayer.createView(
                container,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (e: Exception) {
            AdsLogger.debug(e)
            showFallback()
        }

        activity.findViewById<TextView>(R.id.rewardedDescription).setOrHide(ad.description)
        activity.findViewById<TextView>(R.id.rewardedTitle).setOrHide(ad.title)

        val logoImg = activity.findViewById<ImageView>(R.id.icon)
        logoImg.visibility = ad.logo?.let { View.VISIBLE } ?: View.GONE
        ad.logo?.let {
            logoImg.clipToOutline = true
            Glide.with(activity.applicationContext)
                .load(it)
                .timeout(500)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(logoImg)
        }

        if (ad.media is VideoMedia) {
            val soundContainer =
                activity.findViewById<ViewStub>(R.id.soundViewStub).inflate() as
                    FrameLayout
            val soundOn = soundContainer.findViewById<View>(R.id.soundOn)
            val soundOff = soundContainer.findViewById<View>(R.id.soundOff)

            soundContainer.forEach { child ->
                child.setOnClickListener { onSoundToggleClick(soundOn, soundOff, it) }
            }
            // Icons are set only when the player reports a mute state; null leaves both views as
            // the layout declares them.
            videoPlayer.isMuted()?.let { isMuted -> setSoundIcons(soundOn, soundOff, isMuted) }
        }
    }

    private fun createPlayerListener() = object : InstreamPlayer.PlayerListener {
        override fun onDuration(duration: Long) {
            // Only the first duration starts the timers, and only if no fallback came first; later
            // calls see a non-null flag and do nothing.
            if (fallbackShown == null) {
                fallbackShown = false
                startTimers(delay = duration, start = true)
            }
        }

        override fun onEvent(event: PlayerEvent) {
            (ad.media as? VideoMedia)?.let { video ->
                eventListener.onTrackingEvents(video.events?.get(event.eventName) ?: emptyList())
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // An error after a duration arrived or after a fallback is ignored, so the running
            // countdown is kept.
            if (fallbackShown == null) {
                showFallback()
            }
        }
    }

    override fun onCountdownFinished() {
        fallbackShown = true
    }

    private fun showFallback() {
        fallbackShown = true
        // The flag is set first, so closing stops asking for confirmation, then a timer starts
        // with zero delay.
        startTimer(delay = 0L)
    }

    private fun setSoundIcons(soundOnView: View, soundOffView: View, isMuted: Boolean) {
        soundOnView.visibility = if (isMuted) View.GONE else View.VISIBLE
        soundOffView.visibility = if (isMuted) View.VISIBLE else View.GONE
    }

    private fun onSoundToggleClick(onV: View, offV: View, v: View) {
        videoPlayer.isMuted()?.let {
            // Flips the mute state, updates both icons and applies it to the player; nothing
            // happens without a known state.
            val isMuted = !it
            setSoundIcons(onV, offV, isMuted)
            videoPlayer.setMuted(isMuted)
        }
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MS = 15000L
    }
}
