/*
 * Plays one video ad at a time through ExoPlayer, reading the media through a shared cache and
 * reporting playback milestones to a PlayerListener. play builds a cached media source and starts
 * playback. The player listener reacts to READY by scheduling quartile messages and reporting the
 * video size, and to ENDED by signalling the end once. Errors re-prepare the player at its current
 * position and start a delayed TickTimer that reports the error and stops playback unless a later
 * READY or ENDED cancels it. release is meant to be the last call: it stops playback, releases
 * ExoPlayer and removes every URL this instance cached.
 */
package ru.melrivio

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.Timer
import java.util.TimerTask

/**
 * Плеер видеорекламы с кэшированием.
 *
 * @param listener Интерфейс для получения событий плеера.
 */
class VideoAdPlayer(

    /**
     * Интерфейс для получения событий плеера.
     */
    private val listener: PlayerListener
) {
    /**
     * Таймер обновления прогресса проигрывания видеорекламы.
     */
    private var progressTimer: Timer? = null

    /**
     * Получает оставшееся время проигрывания в миллисекундах.
     */
    var progressCallback: ((Long) -> Unit)? = null

    /**
     * Сохраненная громкость плеера.
     */
    var savedVolume: Float? = null
        /**
         * Changes only through setVolumeValue; null means no volume has been chosen, and then a
         * device volume change forces volume 1.
         */
        private set

    /**
     * Контекст.
     */
    private val context: Context = Ads2.getSdk().resolveReified<Context>()

    /**
     * Ссылки на закэшированные видео.
     */
    private var cachedUrls: Array<String> = arrayOf()

    /**
     * Отложенная обработка ошибки плеера.
     */
    private var pendingTask: TickTimer? = null

    /**
     * ExoPlayer для проигрывания видеорекламы.
     */
    private val player: ExoPlayer = createPlayer()

    /**
     * Запустить или остановить таймер прогресса.
     */
    private fun updateProgressTimer(isPlaying: Boolean) {
        // Without a callback nothing is started or cancelled, so a timer that is already running
        // is left as it is.
        if (progressCallback == null) {
            return
        }

        // A cancelled Timer cannot be reused, so each start creates a new one after cancelling the
        // old, which keeps a single timer ticking.
        progressTimer?.cancel()

        if (isPlaying) {
            progressTimer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // The task runs on the Timer's own thread, so the player is read inside
                        // runOnMainThread rather than there.
                        runOnMainThread {
                            // Ticks start at once and repeat every second; for example, duration
                            // 30000 and position 12000 give 18000 ms remaining.
                            progressCallback?.invoke(player.duration - player.currentPosition)
                        }
                    }
                }, 0, TimeConstants.MILLIS_PER_SECOND)
            }
        }
    }

    /**
     * Создать плеер.
     */
    private fun createPlayer(): ExoPlayer {
        val player = ExoPlayer.Builder(context)
                .setDeviceVolumeControlEnabled(true)
                .build()

        player.repeatMode = Player.REPEAT_MODE_OFF

        player.addListener(object : Player.Listener {
            // Tracks whether READY was seen since the last ENDED, so quartile messages and
            // onVideoInfo are set up once per playback and onPlaybackEnded fires only after
            // playback began.
            var playing = false
            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                if (savedVolume == null) {
                    // The first device volume change with no saved volume stores 1F, which unmutes
                    // a player at volume 0 and reports UNMUTE.
                    setVolumeValue(1F)
                }
            }
            override fun onPlayerError(error: PlaybackException) {
                updateProgressTimer(false)
                // Seeking to the current position and preparing again retries from the same point;
                // an error after playback began waits 5000 ms before giving up, one before it
                // waits 2000 ms.
                player.seekTo(player.currentPosition)
                player.prepare()
                scheduleErrorRecovery(error, playing)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (!playing) {
                            playing = true
                            trackProgress(player)
                        }
                    }

                    Player.STATE_ENDED -> {
                        if (playing) {
                            playing = false
                            listener.onPlaybackEnded()
                        }
                    }

                    else -> return
                }

                // Only READY and ENDED reach this point; either state means the player works, so
                // the progress timer is resynced and any pending error handling is dropped.
                updateProgressTimer(player.isPlaying)

                pendingTask?.cancel()
                pendingTask = null
            }
        })

        return player
    }

    /**
     * Создать источник медиа с кэшированием.
     */
    private fun createMediaSource2(videoUrl: String, context: Context): MediaSource {
        val mediaItem = MediaItem.fromUri(videoUrl)

        // The same shared Cache is resolved again in clearCache to remove what is written here.
        val cache = Ads2.getSdk().resolveReified<Cache>()

        val cacheWriteDataSinkFactory = CacheDataSink.Factory()
            .setCache(cache)

        val upstreamDataSourceFactory = DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory()
        )

        val cacheReadDataSourceFactory = FileDataSource.Factory()

        // Cached spans are read from files, missing ones are fetched over HTTP and written into
        // the cache through the sink.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
            .setCacheReadDataSourceFactory(cacheReadDataSourceFactory)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)

        // Recorded so clearCache can remove it; playing the same URL twice records it twice, and
        // removing it twice is harmless.
        cachedUrls += videoUrl

        return DefaultMediaSourceFactory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    /**
     * Очистить кэш с ранее загруженными видеорекламы.
     */
    private fun clearCache() {
        val cache = Ads2.getSdk().resolveReified<Cache>()

        cachedUrls.forEach { url ->
            cache.removeResource(url)
        }
    }

    /**
     * Отпускает плеер
     */
    fun release() {
        // Playback is stopped and the player released before the cache entries are removed, so
        // nothing is still reading them.
        stopAndClear()
        player.release()
        clearCache()
    }

    /**
     * Получить текущую позицию проигрывания видеорекламы в миллисекундах.
     */
    fun getPosition(): Long {
        // Before any media item is available the position is reported as 0.
        return if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM))
            player.currentPosition
        else
            0L
    }

    /**
     * Проверяет, что проигрывание не завершено.
     */
    fun isNotEnded(): Boolean {
        return player.playbackState != Player.STATE_ENDED
    }

    /**
     * Установить громкость и сообщить о заглушении или включении звука.
     *
     * @param volume Значение громкости.
     */
    fun setVolume(volume: Float) {
        // Events fire only on a crossing of zero: 0.5 to 0 gives MUTE, 0 to 1 gives UNMUTE, 0.5 to
        // 0.8 gives none.
        if (player.volume > 0F &&
            volume == 0F) {
            listener.onEvent(PlayerEvent.MUTE)
        } else if (player.volume == 0F &&
            volume > 0F) {
            listener.onEvent(PlayerEvent.UNMUTE)
        }

        player.volume = volume
    }

    /**
     * Добавить слушателей на каждую четверть прогресса проигрывания видеорекламы.
     *
     * @param exoPlayer ExoPlayer для проигрывания видеорекламы.
     */
    private fun trackProgress(exoPlayer: ExoPlayer) {
        // Duration is in milliseconds; for 20000 the messages fire at 5000, 10000, 15000 and
        // 20000.
        val duration = exoPlayer.duration
        val durationDouble = duration.toDouble()

        scheduleEvent(exoPlayer, (0.25 * durationDouble).toLong(), PlayerEvent.FIRST_QUARTILE)
        scheduleEvent(exoPlayer, (0.5 * durationDouble).toLong(), PlayerEvent.MIDPOINT)
        scheduleEvent(exoPlayer, (0.75 * durationDouble).toLong(), PlayerEvent.THIRD_QUARTILE)
        scheduleEvent(exoPlayer, duration, PlayerEvent.COMPLETE)

        // With no known video format the size is reported as 0 by 0.
        val w = exoPlayer.videoFormat?.width ?: 0
        val h = exoPlayer.videoFormat?.height ?: 0

        listener.onVideoInfo(w, h, exoPlayer.duration)
    }

    /**
     * Добавить слушателя на событие плеера.
     *
     * @param exoPlayer ExoPlayer для проигрывания видеорекламы.
     */
    private fun scheduleEvent(exoPlayer: ExoPlayer, position: Long, event: PlayerEvent) {
        exoPlayer
                .createMessage { _, _ ->
                    listener.onEvent(event)
                }
                .setPosition(position)
                .send()
    }

    /**
     * Обработка ошибок плеера.
     *
     * @param error Ошибка плеера.
     */
    private fun scheduleErrorRecovery(error: PlaybackException, longDelay: Boolean) {
        // Only one recovery can be pending; later errors are ignored until it fires or a READY or
        // ENDED cancels it.
        if (pendingTask != null) {
            return
        }

        val delay = if (longDelay)
            5000L
        else
            2000L

        // When it fires, the error is reported; if playback had not begun, the end is also
        // reported, because the ENDED branch would not report it without a prior READY.
        pendingTask = TickTimer.createWithDone(delay) {
            listener.onPlayerError(error)

            if (!longDelay) {
                listener.onPlaybackEnded()
            }

            pendingTask = null

            stopAndClear()
        }

        // The timer starts counting only after resume.
        pendingTask?.resume()
    }

    /**
     * Сохранить значение громкости и применить его.
     */
    fun setVolumeValue(value: Float?) {
        // A null value is stored as is but applied as volume 0, which mutes the player.
        savedVolume = value

        setVolume(savedVolume ?: 0f)
    }

    /**
     * Начать проигрывание видеорекламы.
     *
     * @param url Ссылка на видеорекламу.
     */
    fun play(url: String) {
        // Each call adds the URL to cachedUrls; playWhenReady makes playback start as soon as
        // preparation finishes.
        val mediaSource = createMediaSource2(url, context)
        player.setMediaSource(mediaSource)
        player.playWhenReady = true
        player.prepare()
    }

    /**
     * Установить плеер в представление.
     *
     * @param playerView Представление для плеера.
     */
    fun attachView(playerView: InstreamPlayerView) {
        playerView.setPlayer(player)
        // Attaching a view also reapplies the saved volume, or 0 when none is saved, which may
        // report MUTE or UNMUTE.
        setVolume(savedVolume ?: 0f)
    }

    /**
     * Отсановить плеер по паузе.
     */
    fun pause() {
        // The event is reported before the player command and whatever the current state, so
        // repeated calls report it again.
        listener.onEvent(PlayerEvent.PAUSE)
        player.pause()
    }

    /**
     * Возобновить проигрывание.
     */
    fun resume() {
        listener.onEvent(PlayerEvent.RESUME)
        player.play()
    }

    /**
     * Остановить плеер и очистить медиа.
     */
    fun stopAndClear() {
        player.pause()
        player.clearMediaItems()
    }

    /**
     * Интерфейс для получения событий плеера.
     */
    interface PlayerListener {
        fun onEvent(event: PlayerEvent)
        fun onPlayerError(error: PlaybackException)
        fun onPlaybackEnded()
        /**
         * Width and height are 0 when the video format is not known.
         */
        fun onVideoInfo(width: Int, height: Int, duration: Long)
    }
}
