package ru.melrivio.ads.instream

import android.view.ViewGroup

import java.io.IOException

import org.xmlpull.v1.XmlPullParserException

/**
 * The loader hands out an InstreamAdController as this type, built from every instream ad in the
 * load result.
 */
interface InstreamAd {
    /**
     * To set listener that receives player callbacks on instreamAd information
     * @param listener - the callback implementation
     */
    fun setInstreamAdPlaybackListener(listener: InstreamAdPlaybackListener)

    /**
     * To change player parameters
     * @param block - allows to pass CustomPlayer interface to change player parameters
     */
    fun customize(block: CustomPlayer.() -> Unit)

    /**
     * To attach player to viewGroup container
     * @param container - parent viewGroup
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun attachPlayerView(container: ViewGroup)

    /**
     * Starts video playback
     */
    fun start()

    /**
     * Stops video playback
     */
    fun stop()

    /**
     * Set volume
     */
    fun setVolume(volume: Float)

    /**
     * Skip to next ad
     */
    fun skip()

    /**
     * The number of videos this ad holds.
     */
    val videoCount: Int

    /**
     * Handle the click on the video
     */
    fun handleClick()

}
