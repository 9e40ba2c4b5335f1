/*
 * Wraps a Unity Ads banner as an FsAdProvider. The constructor builds one BannerView and listens
 * to it, load() starts a request, and the SDK callbacks move the shared status field. present()
 * attaches the view only once status is LOADED, and release() destroys the view before the base
 * cleanup runs.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsUnityBannerProvider(ad: FsAd?, activity: Activity?, place: FsAdPlace?, unit: FsAdUnit) :
    FsAdProvider(ad, place, unit), BannerView.IListener {
    var topBanner: BannerView

    init {
        // The size is fixed at 320 by 50 whatever the place asks for, and this one view is reused
        // for every load.
        topBanner = BannerView(activity, unit.blockId, UnityBannerSize(320, 50))
        topBanner.setListener(this)
    }

    override fun load() {
        status = ProviderStatus.LOADING
        topBanner.load()
    }

    override fun getType(): ProviderType = ProviderType.UnityAdsBanner

    override fun release() {
        topBanner.destroy()
        super.release()
    }

    // IListener
    override fun onBannerLoaded(bannerView: BannerView) {
        status = ProviderStatus.LOADED
    }

    override fun onBannerShown(bannerAdView: BannerView?) {
        status = ProviderStatus.OPENED
    }

    override fun onBannerClick(bannerView: BannerView) {
        status = ProviderStatus.CLICKED
    }

    override fun onBannerFailedToLoad(bannerView: BannerView, bannerErrorInfo: BannerErrorInfo) {
        status = ProviderStatus.FAILED
        // The error code's enum name is used when there is one; otherwise the log text is
        // "NoneCode: " followed by the raw message.
        val error = bannerErrorInfo.errorCode?.name
            ?: "NoneCode: ${bannerErrorInfo.errorMessage}"
        writeLog("onBannerFailedToLoad", error)
    }

    override fun onBannerLeftApplication(bannerView: BannerView) {
        status = ProviderStatus.CLOSED
    }

    override fun present(parent: ViewGroup, params: Bundle) {
        if (status != ProviderStatus.LOADED) return
        // A view can have only one parent, so a banner still attached elsewhere ends in FAILED.
        if (topBanner.parent != null) {
            status = ProviderStatus.FAILED
            return
        }
        status = ProviderStatus.OPENING
        try {
            // The container is cleared so the banner is its only child.
            parent.removeAllViews()
            parent.addView(topBanner)
        } catch (ex: IllegalStateException) {
            status = ProviderStatus.FAILED
        }
    }
}
