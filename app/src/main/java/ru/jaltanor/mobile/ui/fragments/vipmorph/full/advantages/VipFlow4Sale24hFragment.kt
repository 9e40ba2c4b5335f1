/*
 * Shows a limited-time VIP sale screen. initViews wires the ad, VIP and close buttons, starts a
 * countdown whose length comes from the config, and requests subscription data. onSubsInfoReceived
 * fills in the prices from the one-week VIP item. The countdown lives in one nullable field that
 * startTimer and stopTimer share, and onDestroyView stops it so no tick writes to a view that is
 * gone.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import android.os.CountDownTimer
import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.stroke
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.vip.SubsType
import ru.jaltanor.mobile.databinding.FragmentVipFlow5Sale24hBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment
import ru.jaltanor.mobile.utils.DateTimeKt
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VipFlow4Sale24hFragment :
    VipMorphAdvantageBaseFragment<FragmentVipFlow5Sale24hBinding>(
        layoutId = R.layout.fragment_vip_flow5_sale_24h
    ) {
    companion object {
        fun newInstance(): VipFlow4Sale24hFragment =
            VipFlow4Sale24hFragment()
    }

    override val binding: FragmentVipFlow5Sale24hBinding by viewBinding(FragmentVipFlow5Sale24hBinding::bind)

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Fills configManager through the app component, which must happen before startTimer reads the
     * config.
     */
    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * Holds at most one running countdown; it is null when none is running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The timer is cancelled here, so no later onTick or onFinish call touches tvTimer after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    override fun initViews() {
        with(binding) {
            setStatusBarColorRes(R.color.moss_gray, isLight = true)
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
            // advSkipMode picks exactly one way out of the screen: the ad button when it is set,
            // the close button otherwise.
            if (advSkipMode) {
                btnAdv.visible()
                ibClose.gone()
            } else {
                btnAdv.gone()
                ibClose.visible()
            }

            // Keep the timer from shrinking as its text changes
            timerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // minWidth only ever grows. For example, if the text is 120px wide and the next
                // tick's text is 110px, minWidth stays at 120.
                val tvWidth = tvTimer.width
                if (tvWidth > tvTimer.minWidth) {
                    tvTimer.minWidth = tvWidth
                }
            }
            tvTimer.viewTreeObserver.addOnGlobalLayoutListener(timerLayoutListener)
            startTimer()
            getSubsData()
        }
    }

    override fun onSubsInfoReceived(
        emailString: String,
        subsItems: List<SubscriptionItem>
    ) {
        // Takes the first item that is VipWeeks with a count of 1; if no item matches, both price
        // views keep their layout text.
        subsItems.find { it.subsType == SubsType.VipWeeks && it.subsType.count == 1 }
            ?.let {
                binding.tvPrice.text = it.priceSale
                binding.tvPriceSale.text = it.price
            }
    }

    private fun startTimer() {
        // Cancels any earlier countdown first, so running initViews again never leaves two timers
        // writing to tvTimer.
        stopTimer()
        // The ttl is in seconds, so 86400 becomes 86,400,000 ms. A missing config or vipFlow gives
        // 0.
        val timerMillis = TimeUnit.SECONDS.toMillis(
            configManager.getConfig()?.vipFlow?.ttl ?: 0L
        )
        countDownTimer = object : CountDownTimer(
            timerMillis,
            1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                val timerData = DateTimeKt.getTimerData(millisUntilFinished)
                // While at least one hour remains, the text shows hours and minutes; under an hour
                // it switches to minutes and seconds.
                if (timerData.hours > 0) {
                    val hours = resources.getQuantityString(
                        R.plurals.hours_fsspan,
                        timerData.hours,
                        timerData.hours
                    )
                    val minutes = resources.getQuantityString(
                        R.plurals.minutes_fsspan,
                        timerData.minutes,
                        timerData.minutes
                    )
                    binding.tvTimer.setFsSpan(hours + minutes)
                } else {
                    val minutes = resources.getQuantityString(
                        R.plurals.minutes_fsspan,
                        timerData.minutes,
                        timerData.minutes
                    )
                    val seconds = resources.getQuantityString(
                        R.plurals.seconds_fsspan,
                        timerData.seconds,
                        timerData.seconds
                    )
                    binding.tvTimer.setFsSpan(minutes + seconds)
                }
            }

            // Only shows a toast; tvTimer keeps the text from the last tick.
            override fun onFinish() {
                showStyledToast(R.string.vip_flow4_24h_toast_timer_finish)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Setting the field to null after cancel lets the next startTimer or onDestroyView see that
     * nothing is running.
     */
    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
