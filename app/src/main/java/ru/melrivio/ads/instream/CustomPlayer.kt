package ru.melrivio.ads.instream

/**
 * The player settings that InstreamAd.customize exposes to the caller's block.
 */
interface CustomPlayer {
    /**
     * To change background color
     * @param color - Specify desired color
     */
    fun setBackground(color: Int)

    /**
     * To set player background image and background color
     * @param background - Specify desired background resource
     * @param drawable - Specify desired progress drawable resource
     */
    fun setLoaderRes(
        background: Int,
        drawable: Int
    )

    /**
     * To change progressbar color
     * @param color - Specify desired color
     */
    fun setProgressBarColor(color: Int)

    /**
     * To show/hide progressbar
     * @param show - Use this method to change its visibility
     */
    fun showProgressBar(show: Boolean)
}
