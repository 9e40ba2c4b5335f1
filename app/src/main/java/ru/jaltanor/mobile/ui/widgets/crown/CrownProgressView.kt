/*
 * Shows a flat pink card with rounded corners that holds either a text line or a progress bar
 * counting down a time in seconds. Callers set the bar's maximum with setMax, then call
 * setProgress. A positive value starts a one-second CountDownTimer whose ticks lower the bar to
 * the remaining whole seconds; when it finishes, the bar is swapped back for the text. Only one
 * timer runs at a time: each start cancels the previous one, and detaching from the window cancels
 * it too.
 */
package ru.jaltanor.mobile.ui.widgets.crown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getColor
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.isUsable
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ViewCrownProgressBinding
import java.util.concurrent.TimeUnit

class CrownProgressView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MaterialCardView(context, attributeSet, defStyleAttr) {

    lateinit var binding: ViewCrownProgressBinding
    /**
     * Holds the single running timer, or null when none is active.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        initView()
    }

    private fun initView() {
        binding = ViewCrownProgressBinding.inflate(LayoutInflater.from(context), this)

        setCardBackgroundColor(getColor(R.color.pink_cerise))
        radius = 8F.dpToPx
        cardElevation = 0F
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    /**
     * Uses the same unit as setProgress, which is seconds. For example, setMax(60) followed by
     * setProgress(30) shows the bar half full before it starts draining.
     */
    fun setMax(max: Long) {
        binding.lpiProgress.max = max.toInt()
    }

    fun setProgress(value: Long) {
        if (value > 0) {
            binding.tvTopInfo.gone()
            binding.lpiProgress.visible()
            binding.lpiProgress.progress = value.toInt()
            startTimer(value)
        } else {
            binding.tvTopInfo.visible()
            binding.lpiProgress.gone()
        }
    }

    private fun startTimer(ttl: Long) {
        stopTimer()
        // The value is read as seconds, so a ttl of 30 becomes a 30000 ms timer that ticks once
        // per second.
        val endMillis = TimeUnit.SECONDS.toMillis(ttl)
        val step = 1_000L

        countDownTimer = object : CountDownTimer(endMillis, step) {

            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 29400 ms remaining is shown as progress 29.
                val remainSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // Ticks and the finish callback touch the views only when the isUsable extension
                // accepts the context.
                if (context.isUsable()) {
                    binding.lpiProgress.progress = remainSeconds.toInt()
                }
            }

            override fun onFinish() {
                if (context.isUsable()) {
                    binding.lpiProgress.gone()
                    binding.tvTopInfo.visible()
                }
            }

        }.apply { start() }
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
