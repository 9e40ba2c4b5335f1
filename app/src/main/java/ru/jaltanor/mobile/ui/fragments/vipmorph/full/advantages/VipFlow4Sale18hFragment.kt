/*
 * Shows a time-limited VIP sale screen. It wires the buttons, fills a headline from a configured
 * duration, runs a countdown from a configured lifetime and fills in prices when subscription data
 * arrives. initViews does all the setup, then starts the timer and requests data with getSubsData;
 * the result comes back through onSubsInfoReceived. The CountDownTimer is the only state kept
 * between calls, and onDestroyView cancels it so ticks stop writing to a view that is gone.
 * configManager is lateinit and read in initViews and startTimer, so inject must run before either
 * one.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import android.os.CountDownTimer
import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.stroke
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.vip.SubsType
import ru.jaltanor.mobile.databinding.FragmentVipFlow4Sale18hBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment
import ru.jaltanor.mobile.utils.DateTimeKt

class VipFlow4Sale18hFragment :
    VipMorphAdvantageBaseFragment<FragmentVipFlow4Sale18hBinding>(
        layoutId = R.layout.fragment_vip_flow4_sale_18h
    ) {

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val binding: FragmentVipFlow4Sale18hBinding by viewBinding(
        FragmentVipFlow4Sale18hBinding::bind
    )

    /**
     * Holds the running countdown, or null when none runs. startTimer replaces it and stopTimer
     * clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var configManager: ConfigManager

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown after the view is torn down, since onTick writes to binding.tvTimer.
        stopTimer()
    }

    override fun initViews() {
        with(binding) {
            setStatusBarColorRes(R.color.moss_gray, true)

            // Animates size changes of the root's children, such as the timer text changing width
            // each second.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            tvPriceSale.stroke()

            btnAdv.setOnClickListener {
                onAdvClick()
            }

            btnVip.setOnClickListener {
                onProceedClick()
            }

            ibClose.setOnClickListener {
                onCloseClick()
            }

            // Exactly one of the two exits is visible: the ad button in skip mode, otherwise the
            // close button.
            if (advSkipMode) {
                btnAdv.visible()
                ibClose.gone()
            } else {
                btnAdv.gone()
                ibClose.visible()
            }

            // Keep the timer from shrinking as its text changes
            timerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val width = tvTimer.width
                // minWidth only ever grows. Once a wide text such as a two-digit minutes and
                // seconds value has been laid out, shorter texts keep that width.
                if (width > tvTimer.minWidth) {
                    tvTimer.minWidth = width
                }
            }
            tvTimer.viewTreeObserver.addOnGlobalLayoutListener(timerLayoutListener)

            // A missing config, section or duration gives 0, which takes the "now" title below.
            val advDurationValue = configManager.config?.vipFlow?.duration ?: 0L
            if (advDurationValue > 0L) {
                val developerMillis = TimeUnit.SECONDS.toMillis(advDurationValue)
                val data = DateTimeKt.getTimerData(developerMillis)
                // Shows only the first positive unit, checked in the order days, hours, minutes.
                // If none is positive, the "now" text is used.
                tvTitle2.text = when {
                    data.days > 0 -> resources.getQuantityString(
                        R.plurals.timer_days,
                        data.days,
                        data.days
                    )
                    data.hours > 0 -> resources.getQuantityString(
                        R.plurals.timer_hour,
                        data.hours,
                        data.hours
                    )
                    data.minutes > 0 -> resources.getQuantityString(
                        R.plurals.timer_minutes,
                        data.minutes,
                        data.minutes
                    )
                    else -> getString(R.string.vip_flow1_18h_title_now)
                }
            } else {
                tvTitle2.setText(R.string.vip_flow1_18h_title_now)
            }

            startTimer()
            getSubsData()
        }
    }

    override fun onSubsInfoReceived(emailString: String, subsItems: List<SubscriptionItem>) {
        // Uses the first VIP-weeks item with count 1. If there is none, the price views keep their
        // layout text.
        subsItems.find {
            it.subsType == SubsType.VipWeeks && it.subsType.count == 1
        }?.let { m ->
            with(binding) {
                tvPrice.text = m.priceSale
                tvPriceSale.text = m.price
            }
        }
    }

    private fun startTimer() {
        // Cancels any earlier timer so a repeated call never leaves two timers ticking.
        stopTimer()

        // ttl is in seconds. A missing value gives 0 ms, so the timer finishes at once and shows
        // the finish toast immediately.
        val timerDurationMillis = TimeUnit.SECONDS.toMillis(configManager.config?.vipFlow?.ttl ?: 0)
        // Ticks once per second.
        countDownTimer = object : CountDownTimer(timerDurationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val data = DateTimeKt.getTimerData(millisUntilFinished)
                // Above an hour the timer shows hours and minutes, otherwise minutes and seconds.
                // For example, 5400000 ms shows as 1 hour 30 minutes, and 90000 ms as 1 minute 30
                // seconds.
                if (data.hours > 0) {
                    val hoursText =
                        resources.getQuantityString(R.plurals.hours_fsspan, data.hours, data.hours)
                    val minutesText = resources.getQuantityString(
                        R.plurals.minutes_fsspan,
                        data.minutes,
                        data.minutes
                    )
                    binding.tvTimer.setFsSpan("$hoursText$minutesText")
                } else {
                    val minutesText = resources.getQuantityString(
                        R.plurals.minutes_fsspan,
                        data.minutes,
                        data.minutes
                    )
                    val secondsText = resources.getQuantityString(
                        R.plurals.seconds_fsspan, data.seconds, data.seconds
                    )
                    binding.tvTimer.setFsSpan("$minutesText$secondsText")
                }
            }

            override fun onFinish() {
                // On expiry the timer only shows a toast. The timer text keeps its last tick
                // value.
                showStyledToast(R.string.vip_flow1_18h_toast_timer_finish)
            }
        }
            .apply { start() }
    }

    /**
     * Does nothing when no timer exists, which lets both onDestroyView and startTimer call it
     * unconditionally.
     */
    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        fun newInstance() = VipFlow4Sale18hFragment()
    }
}
