/*
 * Player view for instream ads that implements CustomPlayer, so callers can restyle its buffering
 * loader, time bar and background. Every touch is passed to a touch-detection utility before
 * normal dispatch. Window focus changes are forwarded to the onFocusChanged callback. Child views
 * are looked up with nullable findViewById, so a missing id is skipped instead of throwing.
 */
package ru.melrivio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import ru.melrivio.ads.instream.CustomPlayer

class InstreamPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : StyledPlayerView(context, attrs, defStyleAttr), CustomPlayer {

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.google.android.exoplayer", this, me)
        return super.dispatchTouchEvent(me)
    }

    /**
     * Does nothing by default. It receives the new focus state after the base class has handled
     * the change.
     */
    var onFocusChanged: (isInWindow: Boolean) -> Unit = {}

    /**
     * Shows the controls root but hides the sound checkbox and the time bar. It also paints the
     * view black and keeps the screen on while the view is shown.
     */
    init {
        findViewById<FrameLayout>(R.id.controls_root)?.isVisible = true
        findViewById<View>(R.id.soundCheckBox)?.isVisible = false
        showProgressBar(false)
        setBackground(ContextCompat.getColor(context, R.color.bazar_ads_black))
        keepScreenOn = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fitSpecifications = true
        if (!fitSpecifications) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        this.onFocusChanged(hasWindowFocus)
    }

    /**
     * An overload that takes a color int and comes from CustomPlayer. It is not
     * View.setBackground(Drawable).
     */
    override fun setBackground(color: Int) {
        setBackgroundColor(color)
    }

    override fun setLoaderRes(background: Int, drawable: Int) {
        findViewById<ProgressBar>(R.id.exo_buffering)?.apply {
            setBackgroundResource(background)
            // Carries the old drawable's bounds over to the new one, so the swapped spinner keeps
            // the same size and position.
            val bounds = indeterminateDrawable.bounds
            indeterminateDrawable = ContextCompat.getDrawable(this.context, drawable)
            indeterminateDrawable.bounds = bounds
        }
    }

    override fun setProgressBarColor(color: Int) {
        findViewById<DefaultTimeBar>(R.id.exo_progress)?.setPlayedColor(color)
    }

    /**
     * Toggles the played-time bar (exo_progress), not the buffering spinner.
     */
    override fun showProgressBar(show: Boolean) {
        findViewById<DefaultTimeBar>(R.id.exo_progress)?.isVisible = show
    }
}
