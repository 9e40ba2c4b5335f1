/*
 * Base for full-screen native ad screens driven by activity lifecycle hooks. onCreate and
 * orientation changes set the subclass layout and bind the action, close and menu buttons. For
 * image media, binding starts a countdown of skipDelay ms that reveals the close button at zero,
 * plus a one-second impression timer. onResume starts or resumes both timers and reports onAdShown
 * once, onPause pauses them, and onDestroy cancels them, reports dismissal and drops view
 * references. Subclasses supply layouts, the callback and the delay.
 */
package ru.melrivio

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible

internal abstract class BaseAdView(protected val ad: NativeAdItem) : ActivityHook {

    protected var tickTimer: TickTimer? = null
    private var impressionTimer: TickTimer? = null
    /**
     * Ensures onAdShown fires only on the first resume.
     */
    private var adShown = false
    /**
     * Orientation of the current layout; null until onCreate.
     */
    var orientation: Int? = null
    protected var closeButton: ImageView? = null
    protected abstract val eventListener: AdActionCallback
    protected abstract val layoutId: Int
    private var countdownView: TextView? = null
    @get:LayoutRes
    protected abstract val dialogLayoutId: Int
    protected abstract val skipDelay: Long
    protected open var ready = false
    private var dialog: AdInfoDialog? = null


    override fun onPause() {
        tickTimer?.pause()
        impressionTimer?.pause()
    }

    protected open fun onCountdownFinished() {
    }

    /**
     * tick is the number of seconds left. At 0 the close button appears and the countdown hides,
     * otherwise the number is shown.
     */
    private fun updateCountdown(tick: Int) {
        if (tick == 0) {
            closeButton?.isVisible = true
            countdownView?.isGone = true
        } else {
            countdownView?.text = tick.toString()
        }
    }

    /**
     * Timers are created only if absent, so calling again after a rebind keeps their progress.
     * Without start they stay idle until onResume.
     */
    protected fun startTimers(delay: Long, start: Boolean = false) {
        startImpressionTimer()
        startTimer(delay)
        if (start) {
            tickTimer?.resume()
            impressionTimer?.resume()
        }
    }

    private fun startImpressionTimer() {
        if (impressionTimer == null) {
            // Fires onAdImpression once after one second of resumed time.
            impressionTimer = TickTimer.createWithDone(TimeConstants.MILLIS_PER_SECOND) {
                eventListener.onAdImpression(null)
            }
        }
    }

    protected fun startTimer(delay: Long) {
        if (tickTimer == null) {
            // With skipDelay 5000 there are 5 ticks, reported as 4, 3, 2, 1, 0. At 1, onAdReady
            // and onCountdownFinished run one second before the close button shows.
            tickTimer = TickTimer.createWithTicks(delay) { tick ->
                if (tick == 1) {
                    eventListener.onAdReady()
                    onCountdownFinished()
                }
                updateCountdown(tick)
            }
        }
    }

    /**
     * Returns ready, which stays false unless a subclass changes it.
     */
    override fun onBackPressed(): Boolean {
        return ready
    }

    override fun onCreate(activity: Activity) {
        orientation = activity.resources.configuration.orientation
        showLayout(activity)
        bindViews(activity)
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        // setContentView replaces every view, so bindViews must rerun to reattach listeners and
        // references.
        if (orientation == null || newConfig.orientation != orientation) {
            orientation = newConfig.orientation
            showLayout(activity)
            bindViews(activity)
        }
    }


    open fun showLayout(activity: Activity) {
        activity.setContentView(layoutId)
    }

    open fun bindViews(activity: Activity) {
        activity.findViewById<AppCompatButton>(R.id.actionButton)
            ?.let { button ->
                button.text = ad.actionButton ?: button.context.getString(R.string.bazar_ads_default_action_button_text)
                button.setDebouncedClickListener { openAdUrl(activity) }
            }
        closeButton = activity.findViewById(R.id.closeBtn)
        countdownView = activity.findViewById(R.id.countdown)
        val media = ad.media
        // For other media types no timer is started here.
        if (media is ImageMedia) {
            startTimers(skipDelay)
        }
        tickTimer?.let {
            // After a rebind, the new countdown view shows the current count. With 5 ticks not yet
            // started it shows 5.
            updateCountdown(it.remainingTicks)
        }
        closeButton?.setDebouncedClickListener { close(activity) }
        activity.findViewById<AppCompatImageView>(R.id.menuBtn)?.setDebouncedClickListener {
            showDialog(activity)
        }

    }

    protected fun openAdUrl(context: Context) {
        eventListener.onAdClicked()
        try {
            // A null link becomes an empty URI. The click is reported before launch, and launch
            // failures are only logged.
            CustomTabsIntent.Builder().build().launchUrl(context, ad.link.orEmpty().toUri())
        } catch (e: Exception) {
            AdsLogger.debug(e)
        }
    }

    private fun showDialog(activity: Activity) {
        // Prevents a second dialog while one is showing. Its callback finishes the activity.
        if (dialog?.isShowing == true) return
        dialog = AdInfoDialog(activity, ad.logo, ad.age, ad.juristicInfo) {
            finishActivity(activity)
        }.also {
            it.show()
        }
    }


    protected open fun close(activity: Activity) {
        finishActivity(activity)
    }


    protected fun finishActivity(activity: Activity) {
        // Reports the close request before the activity finishes.
        eventListener.onAdCloseRequested()
        activity.finish()
    }

    override fun onResume() {
        if (!adShown) {
            adShown = true
            eventListener.onAdShown()
        }
        tickTimer?.resume()
        impressionTimer?.resume()
    }

    /**
     * Nulling the timers means a later bindViews would create fresh ones. The dialog is dismissed
     * so its window does not outlive the activity.
     */
    override fun onDestroy() {
        eventListener.onAdDismissed()
        tickTimer?.cancel()
        impressionTimer?.cancel()
        tickTimer = null
        impressionTimer = null
        dialog?.dismiss()
        dialog = null
        countdownView = null
        closeButton = null
    }
}
