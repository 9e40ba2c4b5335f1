/*
 * Builds the on-screen view for one ad media item, adds it to a container, and controls playback
 * in the video case. Image media becomes an ImageView showing its bitmap. Video media uses its
 * first file URL to create one InstreamPlayer, which is kept and reused by later createView calls
 * and handed to a PlayerContainerView. The player's callbacks pass through a wrapper that shows
 * controls once started is true. The mute, pause, resume and release methods act on the kept
 * player and do nothing before it exists.
 */
package ru.melrivio

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.PlaybackException
import ru.melrivio.ads.error.AdException
import ru.melrivio.util.extension.Extensions

/**
 * Shows one ad media item in a container: an ImageView for ImageMedia, a player view for
 * VideoMedia.
 */
internal class MediaAdRenderer(
    private val media: AdMarker2,
    private val createPlayerListener: () -> InstreamPlayer.PlayerListener,
) {
    /**
     * Copied into each new PlayerContainerView in createView, so set it and pauseWhenUnfocused
     * first; later changes don't reach views already made.
     */
    var releasePlayerOnDetach = false
    var pauseWhenUnfocused = false
    private var player: InstreamPlayer? = null
    var started = false

    fun createView(container: FrameLayout, width: Int, height: Int): View {
        val context = container.context

        val view = when (media) {
            is ImageMedia -> {
                ImageView(context).apply {
                    adjustViewBounds = true
                    setImageBitmap(media.bitmap)
                }
            }

            is VideoMedia -> {
                // Only the first media file is used; an empty list or a null url throws
                // AdException.
                val mediaSrc = media.mediaFiles.firstOrNull()?.url
                    ?: throw AdException("Can't handle video resource")

                val videoView = PlayerContainerView(context)
                // The listener is bound to the video view present when the player is first
                // created; a reused player keeps that earlier view.
                val player = player ?: InstreamPlayer(mediaSrc, wrapPlayerListener(videoView)).also { player = it }

                videoView.apply {
                    releasePlayerOnDetach = this@MediaAdRenderer.releasePlayerOnDetach
                    pauseWhenUnfocused = this@MediaAdRenderer.pauseWhenUnfocused
                    setup(player)
                }
            }
        }

        return with(Extensions) { view.makeFrameLayoutParams(width, height) }.also(container::addView)
    }

    fun wrapPlayerListener(videoView: PlayerContainerView): InstreamPlayer.PlayerListener {
        val internalListener = createPlayerListener()

        return PlayerListenerWrapper(internalListener, this, videoView)
    }

    private class PlayerListenerWrapper(
        private val listener: InstreamPlayer.PlayerListener,
        private val renderer: MediaAdRenderer,
        private val container: PlayerContainerView,
    ) : InstreamPlayer.PlayerListener {
        override fun onDuration(duration: Long) {
            // Controls appear only if started was already true when the duration arrives; the
            // duration is forwarded either way.
            if (renderer.started)
                container.showControls()
            listener.onDuration(duration)
        }

        override fun onEvent(event: PlayerEvent) {
            listener.onEvent(event)
        }

        override fun onPlayerError(error: PlaybackException) {
            listener.onPlayerError(error)
        }
    }

    fun releasePlayer() {
        player?.release()
        // Cleared so the next createView builds a fresh player.
        player = null
    }

    fun setMuted(muted: Boolean?) {
        // A null value leaves the player's mute state as it is.
        if (muted != null)
            player?.setMuted(muted)
    }

    /**
     * Null while no player exists, as for image media or before createView.
     */
    fun isMuted(): Boolean? = player?.isMuted()

    fun pausePlayer() {
        player?.pause()
    }

    fun resumePlayer() {
        player?.resume()
    }
}
