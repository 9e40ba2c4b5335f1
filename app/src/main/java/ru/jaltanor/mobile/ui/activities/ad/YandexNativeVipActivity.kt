/*
 * Shows a full-screen Yandex native ad inside a randomly chosen VIP upsell layout, where a
 * countdown holds back the VIP button and the close button. onCreate takes the ad cached for
 * placeId from mAdManager and finishes at once if there is none. Otherwise it picks a creative and
 * its layout, wires the views in initUI, starts the timers, and binds the ad through the bind
 * function that matches the type extra. Each bind function goes through bindBase, which builds one
 * NativeAdViewBinder and registers this activity as the ad's event listener; the timers are
 * cancelled in onDestroy.
 */
package ru.jaltanor.mobile.ui.activities.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.databinding.IncludeYandexNativeUniversalBinding
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.managers.UserInfoManager

import timber.log.Timber

class YandexNativeVipActivity : YandexNativeBaseActivity() {

    companion object {
        /**
         * Stores the ad type's enum name, which onCreate turns back into a type with
         * NativeAdType.valueOf.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            type: NativeAdType,
        ): Intent {
            val intent = Intent(context, YandexNativeVipActivity::class.java)
            intent.putExtra(EXTRA_YANDEX_TYPE, type.name)
            return intent
        }

        private const val EXTRA_YANDEX_TYPE = "advType"
    }

    private lateinit var tvTitle: TextView
    private lateinit var btnVip: MaterialButton
    /**
     * Kept nullable and used only through safe calls, so a layout without R.id.tvTitle2 gets no
     * subtitle listener.
     */
    private var tvSubTitle: TextView? = null
    private lateinit var tvTimer: TextView
    private lateinit var llOverlay: LinearLayout
    private lateinit var tvOverlayTimer: TextView
    private lateinit var ibClose: ImageButton
    private lateinit var rootView: ViewGroup

    private lateinit var bindingNativeAd: IncludeYandexNativeUniversalBinding

    private var yandexAdvType: NativeAdType = NativeAdType.CONTENT

    private var timer: CountDownTimer? = null
    private var timerOverlay: CountDownTimer? = null

    private var nativeAd: NativeAd? = null

    /**
     * Starts as "adv", is replaced in onCreate by the chosen creative's source, and is what
     * getVipOpenSource returns.
     */
    private var vipOpenSourceValue: String = "adv"

    /**
     * Each creative pairs a layout with a VIP source tag; only VGender sets the female layout and
     * tag, and the defaults 0 and "" are never read for the others.
     */
    private enum class Creative(
        @LayoutRes val layoutId: Int,
        val vipOpenSource: String,
        @LayoutRes val layoutIdFemale: Int = 0,
        val vipOpenSourceFemale: String = "",
    ) {
        V6(
            R.layout.activity_yandex_native_vip_v6,
            "adv_vip_6"
        ),
        V7(
            R.layout.activity_yandex_native_vip_v7,
            "adv_vip_7"
        ),
        V8(
            R.layout.activity_yandex_native_vip_v8,
            "adv_vip_8"
        ),
        VGender(
            R.layout.activity_yandex_native_vip_male,
            "adv_vip_male",
            R.layout.activity_yandex_native_vip_female,
            "adv_vip_female"
        ), ;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are in place before the base
        // class's onCreate runs.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        // With no cached ad the activity finishes before setContentView, so the lateinit views are
        // never set; onDestroy touches only the nullable timers.
        val nativeAd = mAdManager.getYandexAdByPlacementId(placeId)
        if (nativeAd == null) {
            finish()
            return
        }
        this.nativeAd = nativeAd

        // Any of the four creatives is equally likely; for VGender the user's gender then picks
        // the layout, and a null gender throws at the !! call.
        val creative = Creative.values().random()

        val layoutId = when (creative) {
            Creative.VGender -> when (UserInfoManager.getInstance().getGender()!!) {
                Gender.MALE -> {
                    vipOpenSourceValue = creative.vipOpenSource
                    creative.layoutId
                }
                Gender.FEMALE -> {
                    vipOpenSourceValue = creative.vipOpenSourceFemale
                    creative.layoutIdFemale
                }
            }
            else -> {
                vipOpenSourceValue = creative.vipOpenSource
                creative.layoutId
            }
        }

        // Every chosen layout must contain all the view ids looked up in initUI.
        setContentView(layoutId)

        initUI()

        // The fade targets only btnVip, so only the VIP button fades in when the countdown ends.
        val transition = Fade()
        transition.duration = 250
        transition.addTarget(btnVip)

        // Template 11 sets countDownTime to 0, so the timer finishes almost at once and both
        // buttons appear. Template 23 shows the close button at once but keeps the countdown. Any
        // other value, including a missing extra (Int.MIN_VALUE), keeps both buttons hidden until
        // the countdown ends.
        val templateId = intent.getIntExtra("template_id", Int.MIN_VALUE)
        when (templateId) {
            11 -> {
                countDownTime = 0
                ibClose.visible()
            }
            23 -> {
                ibClose.visible()
            }
        }

        // The first text is truncated to whole seconds; for example, 5500 ms shows 5.
        tvTimer.text = TimeUnit.MILLISECONDS.toSeconds(countDownTime).toString()
        timer = object : CountDownTimer(countDownTime, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks come every 500 ms and are rounded to the nearest second; for example, 4600
                // ms shows 5 and 4400 ms shows 4.
                val seconds = Math.round(millisUntilFinished / 1000.0).toInt()

                tvTimer.text = String.format(Locale.getDefault(), "%d", seconds)
            }

            // At the end the number is removed, the VIP button fades in and the close button
            // appears.
            override fun onFinish() {
                tvTimer.gone()
                TransitionManager.beginDelayedTransition(rootView, transition)
                btnVip.visible()
                ibClose.visible()
            }
        }.apply { start() }

        // A two-second overlay counts up to the second, so 1999 ms shows 2 and 999 ms shows 1; the
        // overlay is removed when it finishes.
        if (intent.getBooleanExtra("show_overlay_timer", false)) {
            llOverlay.visible()
            timerOverlay = object : CountDownTimer(2_000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = Math.ceil(millisUntilFinished / 1000.0).toInt()

                    tvOverlayTimer.text = String.format(Locale.getDefault(), "%d", seconds)
                }

                override fun onFinish() {
                    llOverlay.gone()
                }
            }.apply { start() }
        }

        // A missing extra falls back to CONTENT, while a name that is not a NativeAdType constant
        // makes valueOf throw.
        yandexAdvType = intent.getStringExtra(EXTRA_YANDEX_TYPE)?.let(NativeAdType::valueOf)
            ?: NativeAdType.CONTENT

        // Any other ad type leaves the ad view unbound.
        when (yandexAdvType) {
            NativeAdType.CONTENT -> bindContent()
            NativeAdType.APP_INSTALL -> bindAppInstall()
            NativeAdType.MEDIA -> bindMedia()
            else -> Unit
        }
    }

    /**
     * Cancelling both timers stops their callbacks from touching this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        timerOverlay?.cancel()
        timerOverlay = null
    }

    private fun initUI() {
        rootView = findViewById(android.R.id.content)

        bindingNativeAd = IncludeYandexNativeUniversalBinding.bind(findViewById(R.id.includeNativeAd))

        btnVip = findViewById(R.id.btnDisable)
        tvTitle = findViewById(R.id.tvTitle1)
        tvSubTitle = findViewById(R.id.tvTitle2)
        ibClose = findViewById(R.id.ibClose)
        tvTimer = findViewById(R.id.tvTimer)
        llOverlay = findViewById(R.id.llOverlay)
        tvOverlayTimer = findViewById(R.id.tvOverlayTimer)

        btnVip.setOnClickListener { onVipClick(it) }
        tvTitle.setOnClickListener { onVipClick(it) }
        tvSubTitle?.setOnClickListener { onVipClick(it) }
        ibClose.setOnClickListener { closeAd() }

        // The VIP button stays invisible, keeping its space in the layout, while the close button
        // is removed entirely until the countdown or a template shows it.
        btnVip.invisible()
        ibClose.gone()
    }

    override fun getVipOpenSource(): String =
        vipOpenSourceValue

    /**
     * The title and subtitle clicks count only once the VIP button is visible, which is after the
     * countdown ends.
     */
    private fun onVipClick(view: View) {
        if (btnVip.visibility == View.VISIBLE) {
            disableAd(view)
        }
    }

    /**
     * customBind adds the icon and rating views for each ad type before the binder is built.
     * Clicks on the call-to-action button and on the root are passed to tvTitle, the binder's
     * title view, so they act like a title click. Binding errors are only logged, which leaves the
     * ad unbound.
     */
    private fun bindBase(customBind: (NativeAdViewBinder.Builder) -> Unit) {
        val binder = NativeAdViewBinder.Builder(bindingNativeAd.nativeAdView)
            .setAgeView(bindingNativeAd.tvAge)
            .setCallToActionView(bindingNativeAd.btnCallToAction)
            .setFeedbackView(bindingNativeAd.ivFeedback)
            .setMediaView(bindingNativeAd.mediaView)
            .setSponsoredView(bindingNativeAd.tvSponsored)
            .setTitleView(bindingNativeAd.tvTitle)
            .setWarningView(bindingNativeAd.tvWarning)
            .setFaviconView(bindingNativeAd.ivFavicon)
            .setDomainView(bindingNativeAd.tvDomain)
            .setBodyView(bindingNativeAd.tvBody)
            .also(customBind)

        bindingNativeAd.btnCallToAction.setOnClickListener {
            bindingNativeAd.tvTitle.performClick()
        }

        bindingNativeAd.root.setOnClickListener {
            bindingNativeAd.tvTitle.performClick()
        }

        try {
            nativeAd?.setNativeAdEventListener(this)
            nativeAd?.bindNativeAd(binder.build())
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Content ads use the small icon and hide the large icon and the rating; bindMedia does the
     * same.
     */
    private fun bindContent() {
        bindingNativeAd.ivIcon.gone()
        bindingNativeAd.ratingView.gone()

        bindBase {
            it.setIconView(bindingNativeAd.ivIconSmall)
        }
    }

    /**
     * App-install ads use the large icon and the rating, so the small icon is hidden.
     */
    private fun bindAppInstall() {
        bindingNativeAd.ivIconSmall.gone()

        bindBase {
            it.setIconView(bindingNativeAd.ivIcon)
            it.setRatingView(bindingNativeAd.ratingView)
        }
    }

    private fun bindMedia() {
        bindingNativeAd.ivIcon.gone()
        bindingNativeAd.ratingView.gone()

        bindBase {
            it.setIconView(bindingNativeAd.ivIconSmall)
        }
    }

    /**
     * Marks the provider now presenting as CLICKED, and does nothing if the manager or provider is
     * null.
     */
    override fun onAdClicked() {
        if (mAdManager != null && mAdManager.presentingNativeAdProvider != null) {
            mAdManager.presentingNativeAdProvider.setStatus(FsAdProvider.ProviderStatus.CLICKED)
        }
    }

    override fun onLeftApplication() = Unit

    override fun onReturnedToApplication() = Unit

    /**
     * Passes the impression data, which may be null, to the provider now presenting.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        if (mAdManager != null && mAdManager.presentingNativeAdProvider != null) {
            mAdManager.presentingNativeAdProvider.setImpressionYandex(impressionData)
        }
    }

}
