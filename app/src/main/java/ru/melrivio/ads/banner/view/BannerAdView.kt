/*
 * A layout that loads one banner through a BannerController once a positive size is known. setSize
 * must precede loadAd, because loadAd only logs a warning while either dimension is 0. A repeat
 * load is refused while the controller reports loaded. Detaching from the window releases the
 * controller.
 */
package ru.melrivio.ads.banner.view

import android.content.Context
import android.util.AttributeSet
import ru.melrivio.AdRequest2
import ru.melrivio.AdsLogger
import ru.melrivio.BannerController
import ru.melrivio.FitCheckLayout
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.common.AdRequest

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FitCheckLayout(context, attrs, defStyleAttr) {

    private val bannerLoader = BannerController(this)

    private var width = 0
    private var height = 0

    fun setBannerAdEventListener(bannerAdEventListener: BannerAdEventListener?) {
        bannerLoader.eventListener = bannerAdEventListener
    }

    fun loadAd(adRequest: AdRequest) {
        if (bannerLoader.loaded) {
            AdsLogger.warn("Banner isn't allowed multiple load. Use destroy() for full reload.")
            return
        }
        if (width != 0 && height != 0) {
            // The stored size and this view's context are sent with the placement and targeting.
            bannerLoader.load(AdRequest2(adRequest.placementId, adRequest.adParams, width, height, context))
        } else {
            AdsLogger.warn("Banner can't be loaded. Width and height can't be 0.")
        }
    }

    fun destroy() {
        bannerLoader.release()
    }

    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    fun setSize(width: Int, height: Int) {
        // Non-positive values are rejected and the old size kept, e.g. setSize(320, 0) leaves 0x0
        // so loadAd refuses.
        if (width > 0 && height > 0) {
            this.width = width
            this.height = height
        } else {
            AdsLogger.warn("width and height must be greater than 0")
        }
    }
}
