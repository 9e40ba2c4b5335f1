package ru.melrivio.ads.nativeads

import ru.melrivio.ads.nativeads.view.NativeAdView

interface NativeAd {

    /**
     * Setup [NativeAd] properties into [NativeAdView]
     * @param nativeAdView View to handle NativeAd
     */
    fun bindAd(nativeAdView: NativeAdView)

    /**
     * Set callback to listen for online-image resources loading
     * @param adImageListener Callback to listen for online-image resources loading
     */
    fun setImageLoadingListener(adImageListener: AdImageListener?)

    /**
     * Set callback to listen ad's event
     * @param nativeAdEventListener Callback to listen for ad's events
     */
    fun setEventListener(nativeAdEventListener: NativeAdEventListener?)

    /**
     * Returns the assets that bindAd places into the view.
     */
    val assets: NativeAdAssets

    val type: NativeAdType

}
