/*
 * Renders a loaded Mintegral native campaign into a caller-supplied ViewGroup, instead of going
 * through an activity as the parent class does. present() requires LOADED status, a campaign and a
 * native handler, then calls bindAd synchronously. bindAd inflates either a layout chosen through
 * the LAYOUT_ID param or the default card layout. It fills whichever known views that layout
 * contains and registers the ad container with the handler. release() clears the base state, then
 * the media view and the handler.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.widget.MBAdChoice
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.ui.widgets.RatingView

class FsMintegralNativeBannerProvider(ad: FsAd?, context: Context?, activity: Activity?, place: FsAdPlace, unit: FsAdUnit) :
    FsMintegralNativeProvider(ad, context, activity, place, unit) {

    companion object {
        /**
         * Bundle key holding a layout resource id; an absent key or 0 falls back to
         * R.layout.view_mintegral_native_card.
         */
        const val LAYOUT_ID = "mintegral_layout_id"
    }

    /**
     * Kept so release() can tear down the media view from the most recent bindAd.
     */
    private var mbMedia: MBMediaView? = null

    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) return
        // A missing campaign or a null parent returns without changing status; only the null
        // parent is logged.
        if (mCampaign == null) return
        if (parent == null) {
            writeLog("Present failed", "Parent view is null")
            return
        }
        // Copied into locals because the inherited properties are mutable vars, which Kotlin
        // cannot smart-cast after a null check.
        val campaign = mCampaign
        val nativeHandle = mNativeHandle
        if (campaign == null || nativeHandle == null) {
            setStatus(ProviderStatus.FAILED)
            writeLog("Present failed", "Campaign or nativeHandle null")
            return
        }

        // Binding is synchronous, so status passes OPENING then OPENED within this one call.
        setStatus(ProviderStatus.OPENING)

        bindAd(parent, params, campaign, nativeHandle)

        setStatus(ProviderStatus.OPENED)
    }

    private fun bindAd(parent: ViewGroup, params: Bundle?, campaign: Campaign, nativeHandle: MBNativeHandler) {
        // Clears anything from a previous present() before the new ad is added.
        parent.removeAllViews()

        // getInt returns 0 for a missing key, which selects the default layout below.
        val layoutId = params?.getInt(LAYOUT_ID) ?: 0
        val layoutIdForParse = if (layoutId == 0) R.layout.view_mintegral_native_card else layoutId

        // attachToRoot is false, so the inflated tree is not added to parent here; only clAd is
        // added at the end.
        val adView = LayoutInflater.from(parent.context).inflate(layoutIdForParse, parent, false)

        // Apart from clAd, each view is optional: a custom layout lacking an id yields null, and
        // the safe calls below skip it.
        val clAd = adView.findViewById<View>(R.id.clAd)
        val ivIcon = adView.findViewById<ImageView>(R.id.ivIcon)
        val ratingView = adView.findViewById<RatingView>(R.id.ratingView)
        val tvTitle = adView.findViewById<TextView>(R.id.tvTitle)
        val tvBody = adView.findViewById<TextView>(R.id.tvBody)
        val btnCallToAction = adView.findViewById<TextView>(R.id.btnCallToAction)
        val adChoice = adView.findViewById<MBAdChoice>(R.id.mbAdChoice)
        mbMedia = adView.findViewById<MBMediaView>(R.id.mbMedia)

        if (ivIcon != null) {
            Glide.with(ivIcon).load(campaign.iconUrl).into(ivIcon)
        }
        // The video shows progress and a sound indicator, starts muted and keeps its own
        // orientation rather than following the activity's.
        mbMedia?.setProgressVisibility(true)
        mbMedia?.setSoundIndicatorVisibility(true)
        mbMedia?.setVideoSoundOnOff(false)
        mbMedia?.setFollowActivityOrientation(false)

        adChoice?.setCampaign(campaign)

        mbMedia?.setNativeAd(campaign)

        tvTitle?.text = campaign.appName
        tvBody?.text = campaign.appDesc
        btnCallToAction?.text = campaign.adCall
        // Converted because campaign.rating is not a Float, while RatingView.rating takes one.
        ratingView?.rating = campaign.rating.toFloat()

        // Registers clAd with the handler so clicks on it reach onAdClick in the parent class.
        nativeHandle.registerView(clAd, campaign)

        parent.addView(clAd)
    }

    /**
     * The base release runs first, then the media view from the last bind and the native handler.
     */
    override fun release() {
        super.release()

        mbMedia?.destory()

        mNativeHandle?.release()
    }
}
