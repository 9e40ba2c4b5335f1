/*
 * A Material button that can be locked for a set time while it shows a countdown. startWaiting
 * records the duration, disables the button, and starts a one-second CountDownTimer. Each tick
 * rewrites the text, and when the timer finishes stopWaiting re-enables the button and restores
 * the stored enabled text and icon. An elapsed-realtime end mark lets a wait survive detaching and
 * reattaching.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import java.util.concurrent.TimeUnit
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile.utils.DateTimeKt

class WaitToClickFsButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.materialButtonStyle
) :
    MaterialButton(context, attrs, defStyleAttr) {

    /**
     * The enabled icon and text are kept so that setEnabled(true) can restore them after a wait.
     */
    private var enabledIcon: Int? = null
    private var enabledText: String? = null
    /**
     * Usually set from seconds by setTtl, but onAttachedToWindow stores the remaining milliseconds
     * here directly.
     */
    private var ttlMillis: Long = 0
    private var waitingTimer: CountDownTimer? = null
    // Elapsed-realtime moment the current wait ends, or 0 when no wait is pending.
    private var waitingEndMillis: Long = 0
    private var disabledIcon: Int? = null

    init {
        init(context, attrs, defStyleAttr)

        disabledIcon = R.drawable.ic_recommendations_clock
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.materialButtonStyle) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.WaitToClickFsButton,
            defStyleAttr,
            R.style.MaterialButton_Fs_Timer
        )

        typedArray.recycle()
    }

    fun setTextIconEnabled(text: String, @DrawableRes drawableRes: Int? = null) {
        enabledText = text
        enabledIcon = drawableRes

        applyTextIconEnabled()
    }

    private fun applyTextIconEnabled() {
        this.setText(enabledText)
        if (enabledIcon != null) {
            this.setIconResource(enabledIcon!!)
            // When enabled the icon sits after the text; when disabled it sits before the text.
            this.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        } else {
            this.icon = null
        }
    }

    fun setIconDisabled(@DrawableRes drawableRes: Int? = null) {
        disabledIcon = drawableRes

        applyIconDisabled()
    }

    private fun applyIconDisabled() {

        if (disabledIcon != null) {
            this.setIconResource(disabledIcon!!)
            this.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        } else {
            this.icon = null
        }
    }

    fun setTtl(ttl: Long) {
        // For example, 90 seconds becomes 90000 ms.
        ttlMillis = TimeUnit.SECONDS.toMillis(ttl)
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            setTtl(0)

            applyTextIconEnabled()

            this.strokeWidth = 0
        } else {
            // The disabled label is built from ttlMillis, so the ttl must be set before the button
            // is disabled.
            this.text = DateTimeKt.getPluralTextFromMillis(ttlMillis, context)

            applyIconDisabled()

            this.strokeWidth = 1.dpToPx
        }
        super.setEnabled(enabled)
    }

    fun startWaiting(ttl: Long) {
        setTtl(ttl)
        // setTtl must come first, because disabling formats the label from ttlMillis.
        isEnabled = false

        startTimer()
    }

    fun stopWaiting() {
        // The end mark is cleared first, so a later reattach does not restart a wait that has
        // finished.
        waitingEndMillis = 0
        isEnabled = true

        stopTimer()
    }

    private fun startTimer() {
        // Any running timer is cancelled, so only one countdown ever updates the text.
        stopTimer()
        // Elapsed realtime ignores wall-clock changes. For example, a 30000 ms ttl started at
        // 1000000 gives an end mark of 1030000.
        waitingEndMillis = SystemClock.elapsedRealtime() + ttlMillis
        // Counts down once per second, showing the remaining time on the button
        waitingTimer = object : CountDownTimer(ttlMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = DateTimeKt.getPluralShortTextFromMillis(millisUntilFinished, context)
            }

            override fun onFinish() {
                stopWaiting()
            }
        }.start()
    }

    private fun stopTimer() {
        waitingTimer?.cancel()
        waitingTimer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The wait is resumed only when one is pending and onDetachedFromWindow has already
        // dropped the timer.
        if (waitingEndMillis > 0 && waitingTimer == null) {
            // Continuing the example above, reattaching at 1012000 leaves 18000 ms, and a new
            // timer starts for those 18 seconds.
            val remaining = waitingEndMillis - SystemClock.elapsedRealtime()
            if (remaining > 0) {
                ttlMillis = remaining
                startTimer()
            } else {
                // The wait ran out while the view was detached, so the button is simply
                // re-enabled.
                stopWaiting()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The timer is cancelled so it does not tick while the view is detached, but
        // waitingEndMillis is kept so that reattaching can resume the wait.
        stopTimer()
        super.onDetachedFromWindow()
    }

}
