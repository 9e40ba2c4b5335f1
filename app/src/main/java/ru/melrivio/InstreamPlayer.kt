/*
 * Plays one looping ad video through ExoPlayer, reading media through a cache that falls back to
 * HTTP, and reports progress and errors to a PlayerListener. startPlayback creates the player on
 * demand and schedules position-based messages for START, the quartiles and COMPLETE; the quartile
 * messages wait for the first ready state, which reveals the duration. release saves position and
 * mute state and destroys the player, so a later attachToView or startPlayback builds a new one,
 * seeks back and reschedules only events not yet delivered. A player error is reported and then
 * retried, once per ready state.
 */
package ru.melrivio

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.Collections
import kotlin.math.max

internal class InstreamPlayer(
    private val videoUrl: String,
    private val playerListener: PlayerListener
) {

    internal interface PlayerListener {
        fun onEvent(playerEvent: PlayerEvent)
        fun onDuration(duration: Long)
        fun onPlayerError(error: PlaybackException)
    }

    private val context: Context = Ads2.getSdk().resolveReified<Context>()
    private var player: ExoPlayer? = null
    /**
     * Set once quartile messages are scheduled; after that a rebuilt player schedules from
     * durationMs instead of waiting for STATE_READY, and START is not scheduled again.
     */
    private var eventsSent = false
    /**
     * Starts true, so the first playback is silent; release copies the live player's mute state
     * here so a rebuilt player restores it.
     */
    private var muted: Boolean = true
    /**
     * Position saved by release, clamped to at least 0; startPlayback seeks there only when it is
     * positive.
     */
    private var positionMs = 0L
    /**
     * Duration in milliseconds learned at the first ready state, reused to reschedule quartile
     * messages on a rebuilt player.
     */
    private var durationMs = 0L
    /**
     * Filled by the message handlers and read when scheduling, so a rebuilt player does not repeat
     * quartile or COMPLETE events already reported.
     */
    private val deliveredEvents = Collections.synchronizedSet(mutableSetOf<PlayerEvent>())
    /**
     * Built once at construction and set on every player created later.
     */
    private val mediaSource = createMediaSource()

    /**
     * REPEAT_MODE_ONE loops the video, so playback never ends by itself and COMPLETE comes only
     * from the message scheduled at the duration.
     */
    private fun createPlayer() = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ONE
    }

    // Delivers the event to the listener once playback reaches the given position.
    private fun scheduleEvent(exoPlayer: ExoPlayer, time: Long, event: PlayerEvent) {
        // The event is recorded before the listener is notified, so later rescheduling skips it.
        exoPlayer
            .createMessage { _, _ ->
                deliveredEvents.add(event)
                playerListener.onEvent(event)
            }
            .setPosition(time)
            .send()
    }

    /**
     * Example: a duration of 20000 ms places FIRST_QUARTILE at 5000, MIDPOINT at 10000,
     * THIRD_QUARTILE at 15000 and COMPLETE at 20000, skipping any already delivered.
     */
    private fun scheduleQuartileEvents(exoPlayer: ExoPlayer, duration: Long) {
        listOf(
            0.25 to PlayerEvent.FIRST_QUARTILE,
            0.5 to PlayerEvent.MIDPOINT,
            0.75 to PlayerEvent.THIRD_QUARTILE
        ).forEach { (fraction, event) ->
            if (event !in deliveredEvents) scheduleEvent(exoPlayer, (fraction * duration).toLong(), event)
        }
        if (PlayerEvent.COMPLETE !in deliveredEvents) scheduleEvent(exoPlayer, duration, PlayerEvent.COMPLETE)
    }

    fun attachToView(view: StyledPlayerView) {
        // An existing player is only bound to the view; without one, playback is started first and
        // the new player is bound.
        player?.let {
            view.player = it
            return
        }

        startPlayback()
        view.player = player
    }


    fun release() {
        val currentPlayer = player
        // Position and mute state are captured before the player is destroyed, so a later
        // startPlayback can seek back and reapply them.
        positionMs = max(currentPlayer?.currentPosition ?: 0L, 0L)
        muted = currentPlayer?.volume == 0.0F
        // pause also reports PAUSE to the listener.
        pause()
        player?.release()
        player = null
    }

    fun pause() {
        // The event is reported even when no player exists.
        playerListener.onEvent(PlayerEvent.PAUSE)
        player?.pause()
    }

    fun resume() {
        playerListener.onEvent(PlayerEvent.RESUME)
        player?.play()
    }

    fun isMuted() = muted

    fun setMuted(muted: Boolean) {
        // Without a player only the flag is stored and no event is reported; startPlayback applies
        // it later.
        player?.let {
            val volume: Float
            if (muted) {
                playerListener.onEvent(PlayerEvent.MUTE)
                volume = 0.0f
            } else {
                playerListener.onEvent(PlayerEvent.UNMUTE)
                volume = 1.0f
            }
            it.volume = volume
        }
        this.muted = muted
    }

    fun startPlayback() {
        val currentPlayer = player ?: createPlayer().also { player = it }

        // On the first start START is scheduled at position 0; on a rebuilt player the remaining
        // quartiles and COMPLETE are scheduled from the known duration.
        if (!eventsSent) {
            scheduleEvent(currentPlayer, 0, PlayerEvent.START)
        } else {
            scheduleQuartileEvents(currentPlayer, durationMs)
        }

        with(currentPlayer) {
            setMediaSource(mediaSource)

            if (positionMs > 0) {
                seekTo(positionMs)
            }

            // This resolves to this class's setMuted, so it applies the saved state and also
            // reports MUTE or UNMUTE on every start.
            setMuted(muted)
            prepare()

            addListener(object : Player.Listener {
                // Starts true, so the first error always triggers a retry.
                private var readySinceError = true

                override fun onPlayerError(error: PlaybackException) {
                    playerListener.onPlayerError(error)
                    // After reporting the error, the same media is prepared again so playback
                    // retries, unless the previous retry never reached the ready state.
                    if (!readySinceError) return
                    readySinceError = false
                    playWhenReady = true
                    prepare()
                }

                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playbackState == Player.STATE_READY) readySinceError = true
                    // Quartile events are scheduled once, as soon as the duration is known.
                    if (playbackState == Player.STATE_READY && !eventsSent) {
                        // The player's duration in milliseconds, also kept in durationMs for
                        // rebuilt players.
                        val duration = duration
                        durationMs = duration
                        scheduleQuartileEvents(this@with, duration)
                        eventsSent = true

                        playerListener.onDuration(this@with.duration)
                    }
                }
            })
            play()
        }
    }

    /**
     * Reads go through the shared Cache from the SDK registry: cached data is read from files, and
     * misses are fetched over HTTP through DefaultDataSource and written back through
     * CacheDataSink.
     */
    private fun createMediaSource(): MediaSource {
        val mediaItem = MediaItem.fromUri(videoUrl)
        val cache = Ads2.getSdk().resolveReified<Cache>()

        return DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(
                    CacheDataSink.Factory()
                        .setCache(cache)
                )
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(
                        context,
                        DefaultHttpDataSource.Factory()
                    )
                )
        ).createMediaSource(mediaItem)
    }
}
