/*
 * Shows one Mintegral native ad full screen for the ad place id passed in the launching intent.
 * The ad is found through the injected FsAdManager, and its campaign and native handler are bound
 * to the layout's views. If the id is missing or the manager has no ready ad, the activity
 * finishes. A short countdown hides the close and disable controls and blocks Back until it ends.
 * On destroy, the media view and handler are released and the manager's entry for this placement
 * is removed.
 */
package ru.jaltanor.mobile.ui.activities.ad

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.widget.MBAdChoice
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity
import ru.jaltanor.mobile.ui.widgets.RatingView

class MintegralNativeActivity : BaseFullScreenAdActivity() {

    /**
     * View references are filled in onCreate and stay null if the layout lacks an id, so every use
     * goes through a safe call.
     */
    var adView: View? = null
    var tvTitle: TextView? = null
    var tvBody: TextView? = null
    var btnCallToAction: TextView? = null
    var ivClose: ImageView? = null
    var ratingView: RatingView? = null
    var mbAdChoice: MBAdChoice? = null
    var mbMedia: MBMediaView? = null
    var tvTimer: TextView? = null
    var tvSponsored: TextView? = null
    var tvDisable: TextView? = null
    var ivIcon: ImageView? = null

    var tvOverlayTimer: TextView? = null
    var llOverlay: LinearLayout? = null

    @Inject lateinit var mAdManager: FsAdManager

    protected var placeId: Int = 0
    private var timer: CountDownTimer? = null
    /**
     * Becomes true only in the main timer's onFinish; onBackPressed checks it.
     */
    private var countDownIsOver: Boolean = false
    /**
     * Set only in dev builds, and registered with the manager on the first tap of tvSponsored.
     */
    var listener: FsAdManager.FsAdPlaceStatusChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mAdManager is set from the start.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mintegral_native)

        tvDisable = findViewById(R.id.tvDisable)
        ivClose = findViewById(R.id.ivClose)
        tvTimer = findViewById(R.id.tvTimer)
        tvSponsored = findViewById(R.id.tvSponsored)

        llOverlay = findViewById(R.id.llOverlay)
        tvOverlayTimer = findViewById(R.id.tvOverlayTimer)

        adView = findViewById(R.id.clAd)
        ivIcon = findViewById(R.id.ivIcon)
        ratingView = findViewById(R.id.ratingView)

        tvTitle = findViewById(R.id.tvTitle)
        tvBody = findViewById(R.id.tvBody)
        btnCallToAction = findViewById(R.id.btnCallToAction)

        mbAdChoice = findViewById(R.id.mbAdChoice)
        mbMedia = findViewById(R.id.mbMedia)

        // getIntExtra returns 0 when the extra is absent, so a missing id finishes before any
        // binding or timers start.
        placeId = intent.getIntExtra(EXTRA_PLACE_ID, 0)
        if (placeId == 0) {
            finish()
            return
        }

        bindAdOrClose()

        tvDisable?.setOnClickListener { disableAd() }
        ivClose?.setOnClickListener { closeAd() }

        tvDisable?.visibility = View.GONE
        ivClose?.visibility = View.GONE
        tvTimer?.text = getString(R.string.ad_native_timer_def2)

        // toSeconds truncates. The first tick at about 2100 ms left shows 2, the next at about
        // 1100 ms shows 1, and onFinish follows about 2.1 s after start.
        timer = object : CountDownTimer(2100, 1000) {
            override fun onTick(l: Long) {
                tvTimer?.text = TimeUnit.MILLISECONDS.toSeconds(l).toString()
            }

            override fun onFinish() {
                tvTimer?.visibility = View.GONE
                tvDisable?.visibility = View.VISIBLE
                ivClose?.visibility = View.VISIBLE
                countDownIsOver = true
            }
        }
        timer?.start()

        // The overlay timer uses the same 2100/1000 timing but only hides the overlay. It is not
        // kept in a field.
        if (intent.getBooleanExtra(EXTRA_SHOW_OVERLAY_TIMER, false)) {
            llOverlay?.visibility = View.VISIBLE
            object : CountDownTimer(2100, 1000) {
                override fun onTick(l: Long) {
                    tvOverlayTimer?.text = TimeUnit.MILLISECONDS.toSeconds(l).toString()
                }

                override fun onFinish() {
                    llOverlay?.visibility = View.GONE
                }
            }.start()

        }

        if (BuildConfig.DEV_BUILD) {
            listener = object : FsAdManager.FsAdPlaceStatusChangeListener {
                override fun adPlaceStatusDidChange(place: FsAdPlace?, status: FsAdPlace.PlaceStatus?) {
                    if (isDestroyed) {
                        return
                    }

                    if (place == null || placeId != place.id)
                        return


                    when (status) {
                        FsAdPlace.PlaceStatus.LOADED -> {
                            toast("LOADED", 0)
                            bindAdOrClose()
                        }

                        FsAdPlace.PlaceStatus.FAILED -> {
                            toast("FAILED", 0)
                        }

                        else -> {
                        }
                    }
                }
            }

            // The tag marks that the listener was added, so repeat taps only reload and never
            // register it twice.
            tvSponsored?.setOnClickListener {
                if (tvSponsored?.tag == null) {
                    mAdManager.addPlaceStatusChangeListener(listener)
                    tvSponsored?.tag = true
                }

                reloadAdvDebug()
            }
        }
    }


    override fun onDestroy() {
        mbMedia?.destory()
        // The handler is reached through the manager's entry, so it is released before that entry
        // is removed.
        mAdManager.getMintegralAdByPlacementId(placeId)
                ?.mNativeHandle?.release()
        mAdManager.removeMintegralAdByPlacementId(placeId)

        // Only a listener that was created is removed, which means dev builds only.
        listener?.let { mAdManager.removePlaceStatusChangeListener(it) }

        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back is ignored until the countdown has finished.
        if (!countDownIsOver) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Binds only when the provider has both a campaign and a native handler; otherwise the screen
     * closes. This runs from onCreate and again on a LOADED status in dev builds.
     */
    private fun bindAdOrClose() {
        val provider = mAdManager.getMintegralAdByPlacementId(placeId)
        val campaign = provider?.mCampaign
        val handle = if (campaign != null) provider.mNativeHandle else null
        if (campaign != null && handle != null) {
            bindAd(campaign, handle)
        } else {
            finish()
        }
    }

    /**
     * Dev-only reload. A LOADED status for this place then re-binds through the listener, and a
     * missing provider closes the screen.
     */
    private fun reloadAdvDebug() {
        val provider = mAdManager.getMintegralAdByPlacementId(placeId)
        if (provider != null) {
            provider.load()
        } else {
            finish()
        }
    }

    /**
     * Fills the icon, media, title, description, call-to-action text and rating from the campaign.
     * It then registers the whole ad container with the handler for this campaign.
     */
    private fun bindAd(campaign: Campaign, handle: MBNativeHandler) {
        ivIcon?.let {
            Glide
                    .with(it)
                    .load(campaign.iconUrl)
                    .into(it)
        }
        mbMedia?.setProgressVisibility(true)
        mbMedia?.setSoundIndicatorVisibility(true)
        mbMedia?.setVideoSoundOnOff(false)
        mbMedia?.setFollowActivityOrientation(false)

        mbAdChoice?.setCampaign(campaign)
        mbMedia?.setNativeAd(campaign)

        tvTitle?.text = campaign.appName
        tvBody?.text = campaign.appDesc
        btnCallToAction?.text = campaign.adCall
        ratingView?.setRating(campaign.rating.toFloat())

        handle.registerView(adView, campaign)
    }


    private fun closeAd() {
        // The result carries a copy of the launching intent, so the caller gets back the same
        // extras, including the place id.
        setResult(65, resultIntent)
        finish()
    }

    private fun disableAd() {
        onDisableAdClick(tvDisable)
    }

    private val resultIntent: Intent
        get() = intent.clone() as Intent

    companion object {
        const val EXTRA_PLACE_ID = "place_id"

        const val EXTRA_SHOW_OVERLAY_TIMER = "show_overlay_timer"
    }
}
