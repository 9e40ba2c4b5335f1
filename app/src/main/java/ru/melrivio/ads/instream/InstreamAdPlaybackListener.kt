package ru.melrivio.ads.instream

import ru.melrivio.ads.error.AdException

/**
 * Video-level callbacks receive the VideoAd they refer to. Whole-playback callbacks take no
 * arguments.
 */
interface InstreamAdPlaybackListener {
    /**
     * Notifies about playback completed
     */
    fun onComplete()

    /**
     * Notifies about an error and provides a reason
     * @param adException - exception with error description
     */
    fun onFailed(adException: AdException)

    /**
     * Notifies that playback has started without any errors
     */
    fun onStarted()

    /**
     * Notifies that playback has paused and provides information about selected [VideoAd]
     * @param video - information about the selected video ad
     */
    fun onVideoAdPaused(video: VideoAd)

    /**
     * Notifies that playback has resumed and provides information about selected [VideoAd]
     * @param video - information about the selected video ad
     */
    fun onVideoAdResumed(video: VideoAd)

    /**
     * Notifies that playback of video ad has completed successfully and provides information about [VideoAd]
     * @param video - information about completed video ad
     */
    fun onVideoAdCompleted(video: VideoAd)

    /**
     * Notifies that playback of video ad has started successfully and provides information about [VideoAd]
     * @param video - information about started video ad
     */
    fun onVideoAdStarted(video: VideoAd)

    /**
     * Notifies that playback of video ad has ended with error and provides information about [VideoAd]
     * @param video - information about the failed video ad
     * @param error - description of occurred error
     */
    fun onVideoAdError(video: VideoAd, error: String)

    /**
     * Notifies that banner of video ad has shown and provides information about [VideoAd]
     * @param video - information about shown video ad
     */
    fun onVideoAdImpression(video: VideoAd)

    /**
     * Notifies that video ad was clicked and provides information about [VideoAd]
     * @param video - information about clicked video ad
     */
    fun onVideoAdClicked(video: VideoAd)

    /**
     * Notifies that time left of current video ad has changed and provides information about [VideoAd] and time left
     * @param video - information about the current video ad
     * @param timeLeft - time left for playing
     */
    fun onVideoAdTimeLeftChange(video: VideoAd, timeLeft: Float) {
        //Do nothing
    }

}
