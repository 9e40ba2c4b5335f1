/*
 * Shows a native ad, fetched from FsAdManager by placement id, as a full-screen page. onCreate
 * finishes early when there is no placement or no ad view. Otherwise it starts a short countdown
 * that keeps the close and disable controls hidden and blocks Back until it ends, plus an optional
 * overlay countdown. onDestroy cancels both timers and releases and removes the stored ad. Closing
 * returns RESULT_AD_CLOSED with a copy of the launch intent.
 */
package ru.jaltanor.mobile.ui.activities.ad

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ActivityApplovinmaxNativeBinding
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.activities.base.BaseFullScreenAdActivity

class ApplovinMaxNativeActivity : BaseFullScreenAdActivity() {

    private lateinit var binding: ActivityApplovinmaxNativeBinding
    private var countDownIsOver = false

    @Inject
    lateinit var mAdManager: FsAdManager

    private var timer: CountDownTimer? = null
    private var overlayTimer: CountDownTimer? = null

    val placeId by lazy {
        intent.getIntExtra("place_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so mAdManager is set before any code in this method or in onDestroy
        // reads it.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A missing "place_id" extra yields 0, which is treated as having no placement.
        if(placeId == 0) {
            finish()
            return
        }
        binding = ActivityApplovinmaxNativeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If this finishes the activity, setup still continues below, and onDestroy later cancels
        // the timers it starts.
        bindAdOrClose()

        binding.tvDisable.setOnClickListener { disableAd() }
        binding.ivClose.setOnClickListener { closeAd() }
        binding.tvDisable.gone()
        binding.ivClose.gone()
        binding.tvTimer.text = getString(R.string.ad_native_timer_def2)
        // With 2100 ms and 1000 ms steps, the ticks show "2" and then "1" because toSeconds
        // truncates, and onFinish fires at about 2.1 s.
        timer = object: CountDownTimer(2100,1000) {
            override fun onTick(l: Long) {
                binding.tvTimer.text = TimeUnit.MILLISECONDS.toSeconds(l).toString()
            }

            override fun onFinish() {
                binding.tvTimer.gone()
                binding.tvDisable.visible()
                binding.ivClose.visible()
                countDownIsOver = true
            }
        }

        val showOverlayTimer = intent.getBooleanExtra("show_overlay_timer", false)
        if(showOverlayTimer) {
            binding.llOverlay.visible()
            overlayTimer = object : CountDownTimer(2100, 1000) {
                override fun onTick(l: Long) {
                    binding.tvOverlayTimer.text = TimeUnit.MILLISECONDS.toSeconds(l).toString()
                }

                override fun onFinish() {
                    binding.llOverlay.gone()
                }
            }
            overlayTimer?.start()
        }

        timer?.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        overlayTimer?.cancel()
        // The ad is released before its entry is removed, because removing it first would lose the
        // only reference used here.
        mAdManager.getApplovinMaxAdByPlacementId(placeId)?.release()
        mAdManager.removeApplovinMaxAdByPlacementId(placeId)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back is ignored until the countdown's onFinish sets countDownIsOver.
        if(countDownIsOver) super.onBackPressed()
    }

    private fun bindAdOrClose() {
        // When no ad is stored for the placement or it has no view, the screen finishes instead of
        // staying empty.
        mAdManager.getApplovinMaxAdByPlacementId(placeId)?.adView?.let{
            binding.adContainer.addView(it)
        } ?: finish()
    }

    private fun closeAd() {
        setResult(BaseActivity.RESULT_AD_CLOSED, getResultIntent())
        finish()
    }

    private fun disableAd() {
        onDisableAdClick(binding.tvDisable)
    }

    /**
     * The clone gives the caller back the original extras, such as place_id, with the result.
     */
    private fun getResultIntent() = intent.clone() as Intent

    companion object {
    }
}
