/*
 * Draws a segmented task progress bar with an icon button, and sends clicks to one ClickListener.
 * Call setMax first: it stores the server maximum, scales the bar's integer range by a multiplier,
 * and rebuilds max − 1 divider views. setProgress then animates the bar to current × multiplier.
 * It marks the icon selected once current reaches the server maximum. A value below the previous
 * one is shown by first filling the bar, then dropping it. Before setMax runs, the multiplier is
 * 10 and the maximum is 0.
 */
package ru.jaltanor.mobile.ui.widgets.tasks.progress

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.flexbox.FlexboxLayout

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile.databinding.ViewTasksProgressBinding

/**
 * Кастомная вью, прогресса задач.
 * [setMax] - устанавливает максимальное значение при котором задание считается выполненным.
 * [setProgress] - устанавливает прогресс выполнения.
 */
class TasksProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: ViewTasksProgressBinding
    private var clickListener: ClickListener? = null
    /**
     * Holds the raw, unscaled value from the last setProgress call. It is null until the first
     * call, so the first call always takes the plain animation branch.
     */
    private var currentProgress: Int? = null
    private var serverMax = 0
    /**
     * Bar units per task step, recomputed by setMax.
     */
    private var maxMultiplier = 10


    init {
        init(context)
    }


    private fun init(context: Context) {
        binding = ViewTasksProgressBinding.inflate(LayoutInflater.from(context), this)

        // Clicks anywhere outside the icon go to onProgressClick. Nothing happens until a listener
        // is set.
        setOnClickListener { clickListener?.onProgressClick() }
        binding.ibIcon.setOnClickListener { clickListener?.onIconClick() }
    }


    /**
     * Кол-во разделителей в прогрессе равно maxProgress - 1
     */
    fun setMax(max: Int) {
        // Zero max throws ArithmeticException in the division below; above 200 the integer result
        // is 0, so the multiplier is held at 1 and the bar max equals max.
        serverMax = max
        // Example: max 7 gives 200 / 7 = 28, so the bar max becomes 196 and each finished task
        // moves it by 28.
        maxMultiplier = maxOf(1, 200 / max)
        binding.progress.max = maxMultiplier * max

        // Seven tasks need six dividers between segments.
        addPartViews(max - 1)
    }


    fun setProgress(current: Int) {
        val localCurrentProgress = currentProgress

        // A value lower than the last one gets the two-step animation. Equal or higher values, and
        // the first call, animate straight to the target.
        if (localCurrentProgress != null // Не первый set
            && localCurrentProgress > current // local > remote
        ) {
            // A one-value holder animates from the bar's present progress, so this step fills the
            // bar to its max.
            val holderFrom = PropertyValuesHolder.ofInt("progress", binding.progress.max)
            val holderTo = PropertyValuesHolder.ofInt("progress", maxMultiplier.times(current))

            val animatorFrom = ObjectAnimator.ofPropertyValuesHolder(binding.progress, holderFrom)
                .apply { duration = 150 }
            val animatorTo = ObjectAnimator.ofPropertyValuesHolder(binding.progress, holderTo)
                .apply { duration = 150 }

            // animatorTo waits for both a 500 ms delay and animatorFrom (150 ms), so the bar
            // fills, holds, then drops. Example: multiplier 28, previous 5, new 2 goes up to 196,
            // then down to 56.
            val set = AnimatorSet().apply {
                play(animatorTo)
                    .after(500)
                    .after(animatorFrom)
            }
            set.start()
        } else {
            ObjectAnimator.ofInt(binding.progress, "progress", current * maxMultiplier)
                .apply { duration = 300 }
                .start()
        }

        // Compares against the unscaled server max, so with max 7 the icon is selected at 7 or
        // more. Before setMax, any value of 0 or more selects it.
        binding.ibIcon.isSelected = current >= serverMax
        // Stored after the animation starts, so the next call compares against this value.
        currentProgress = current
    }


    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }


    interface ClickListener {
        fun onProgressClick()
        fun onIconClick()
    }


    private fun addPartViews(count: Int) {
        // Rebuilds only when the divider count changes, so calling setMax again with the same max
        // keeps the existing views. A count of zero or less leaves the container empty.
        if (binding.llParts.childCount != count) {
            binding.llParts.removeAllViews()

            repeat(count) {
                val view = View(context).apply {
                    // Each divider is a fixed 3 × 15 dp view.
                    layoutParams = FlexboxLayout.LayoutParams(3.dpToPx, 15.dpToPx)
                    setBackgroundResource(R.drawable.bg_tasks_progress_part)
                }

                binding.llParts.addView(view)
            }
        }
    }
}
