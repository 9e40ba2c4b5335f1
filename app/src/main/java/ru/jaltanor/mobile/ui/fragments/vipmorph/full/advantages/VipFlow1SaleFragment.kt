/*
 * Shows a discounted weekly VIP offer with a countdown that runs only to the end of the current
 * hour of the configured TTL. initViews sets up the buttons and the timer width guard, starts the
 * timer and requests subscription data, which arrives in onSubsInfoReceived. startTimer derives
 * the remaining time from the config TTL and the config fetch time, and reschedules itself from
 * onFinish. onDestroyView cancels the timer so no tick writes to a destroyed binding.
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
import ru.jaltanor.mobile.databinding.FragmentVipFlow1SaleBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment
import ru.jaltanor.mobile.utils.DateTimeKt

class VipFlow1SaleFragment : VipMorphAdvantageBaseFragment<FragmentVipFlow1SaleBinding>(R.layout.fragment_vip_flow1_sale) {

    @Inject lateinit var configManager: ConfigManager

    override val binding: FragmentVipFlow1SaleBinding by viewBinding(FragmentVipFlow1SaleBinding::bind)

    private var countDownTimer: CountDownTimer? = null

    /**
     * Fallback when the config has no vipFlow TTL. Because it is a whole hour, the modulo in
     * startTimer reduces it to 0, so the finish toast is shown instead of a timer.
     */
    private var countDownMillisDefault: Long = TimeUnit.HOURS.toMillis(1)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            setStatusBarColorRes(R.color.moss_gray, true)

            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            tvPriceSale.stroke()

            btnAdv.setOnClickListener { _ ->
                onAdvClick()
            }
            btnVip.setOnClickListener { _ ->
                onProceedClick()
            }
            ibClose.setOnClickListener { _ ->
                onCloseClick()
            }

            // Exactly one of the ad button and the close button is visible, chosen by the base
            // class skip mode.
            if (advSkipMode) {
                btnAdv.visible()
                ibClose.gone()
            } else {
                btnAdv.gone()
                ibClose.visible()
            }

            // Check longest time
            timerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val timerWidth = binding.tvTimer.width
                if (timerWidth > binding.tvTimer.minWidth) {
                    binding.tvTimer.minWidth = timerWidth
                }
            }
            tvTimer.viewTreeObserver.addOnGlobalLayoutListener(timerLayoutListener)

            startTimer()

            getSubsData()
        }
    }

    override fun onSubsInfoReceived(emailString: String, subsItems: List<SubscriptionItem>) {
        // Picks the first one-week VIP subscription. If none matches, the price views keep their
        // layout text.
        val subsItem = subsItems.firstOrNull {
            it.subsType == SubsType.VipWeeks && it.subsType.count == 1
        }
        subsItem?.let { item ->
            with(binding) {
                // tvPrice receives the sale price and tvPriceSale receives the regular price.
                tvPrice.text = item.priceSale
                tvPriceSale.text = item.price
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun startTimer(restartAfterFinish: Boolean = false) {
        var timerDuration = countDownMillisDefault
        configManager.config?.vipFlow?.ttl?.let { ttl ->
            timerDuration = TimeUnit.SECONDS.toMillis(ttl.toLong()) - (System.currentTimeMillis() - configManager.configFetchTime)

            with(DateTimeKt.getTimerData(timerDuration)) {
                // When getTimerData reports fewer than 5 minutes while at least one full hour
                // remains, 40 minutes are added before the modulo below.
                if (minutes < 5 && TimeUnit.MILLISECONDS.toHours(timerDuration) > 0) {
                    timerDuration += TimeUnit.MINUTES.toMillis(40)
                }
            }
        }

        // Only the remainder within one hour is counted down, so 5,400,000 % 3,600,000 = 1,800,000
        // gives a 30-minute timer. An elapsed time past the TTL gives a negative remainder, which
        // takes the finish branch.
        val finishIn1h = timerDuration % TimeUnit.HOURS.toMillis(1)

        // Any running timer is cancelled first, so restarts from onFinish or repeated calls never
        // leave two timers writing to tvTimer.
        countDownTimer?.cancel()
        countDownTimer = null

        if (finishIn1h <= 0) {
            showStyledToast(R.string.vip_flow1_toast_timer_finish)
            return
        }

        // Ticks once per second. Minutes and seconds are formatted with plural resources and
        // joined into one styled span.
        countDownTimer = object : CountDownTimer(finishIn1h, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                with(DateTimeKt.getTimerData(millisUntilFinished)) {
                    val minuteStr =
                        resources.getQuantityString(
                            R.plurals.minutes_fsspan,
                            minutes,
                            minutes
                        )
                    val secondsStr =
                        resources.getQuantityString(
                            R.plurals.seconds_fsspan,
                            seconds,
                            /* ...formatArgs = */ seconds
                        )
                    binding.tvTimer.setFsSpan(minuteStr + secondsStr)
                }
            }

            override fun onFinish() {
                // Recomputes from the config with a larger elapsed time. On an exact hour boundary
                // the remainder is 0, so the finish toast appears instead of a restart.
                startTimer(restartAfterFinish = true)
            }
        }

        countDownTimer?.start()

        // Reached only when a new timer actually started, because the zero-remainder case returned
        // earlier.
        if (restartAfterFinish) {
            showStyledToast(R.string.vip_flow1_toast_timer_restart)
        }
    }

    companion object {
        fun newInstance(): VipFlow1SaleFragment {
            return VipFlow1SaleFragment()
        }
    }
}
