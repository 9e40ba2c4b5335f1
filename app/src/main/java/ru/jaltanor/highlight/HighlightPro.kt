package ru.jaltanor.highlight

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.jaltanor.highlight.parameter.HighlightParameter

/**
 * A tutorial over the screen: a dimmed mask with holes over the highlighted views and their tips.
 * Each setHighlightParameter is one step (setHighlightParameters: one step with several views); a
 * tap moves to the next step — on the highlighted view itself when it must be clicked, which then
 * gets the click — and after the last one the mask goes and the dismiss callback runs. A mask
 * click callback, when set, runs on any tap (after the tapped highlighted view's click), and the
 * step then ends as on any tap.
 */
class HighlightPro private constructor(private val activity: Activity?) : HighlightViewInteractiveAction {

    companion object {
        @JvmStatic
        fun with(activity: Activity) = HighlightPro(activity)

        /** A fragment that doesn't show (hidden, or without its activity or its view in the window) gets a tutor that shows nothing. */
        @JvmStatic
        fun with(fragment: Fragment) = HighlightPro(fragment.activity?.takeIf { fragment.isVisible })
    }

    private val steps = mutableListOf<() -> List<HighlightParameter>>()
    private var backgroundColor = 0
    private var onDismiss: (() -> Unit)? = null
    private var onMaskClick: ((View) -> Unit)? = null
    private var mask: HighlightMaskView? = null
    private var step = -1

    fun setHighlightParameter(parameter: () -> HighlightParameter) = apply { steps += { listOf(parameter()) } }

    fun setHighlightParameters(parameters: List<HighlightParameter>) = apply { steps += { parameters } }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setOnDismissCallback(callback: () -> Unit) = apply { onDismiss = callback }

    fun setOnMaskViewClickCallback(callback: (View) -> Unit) = apply { onMaskClick = callback }

    override fun show() {
        if (mask != null || activity == null || activity.isFinishing) return
        val root = activity.window.decorView as ViewGroup
        val view = HighlightMaskView(activity, backgroundColor) { clicked, onHighlight -> onTap(clicked, onHighlight) }
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        nextStep()
    }

    override fun dismiss() {
        val view = mask ?: return
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        onDismiss?.invoke()
    }

    private fun nextStep() {
        step++
        val view = mask ?: return
        if (step >= steps.size) {
            dismiss()
        } else {
            view.showStep(steps[step]())
        }
    }

    /** A tap on the mask; [onHighlight] the parameter whose highlight was tapped, if any. */
    private fun onTap(mask: View, onHighlight: HighlightParameter?) {
        val maskClick = onMaskClick
        if (maskClick != null) {
            onHighlight?.highlightView?.performClick()
            maskClick(mask)
            nextStep()
            return
        }
        val current = this.mask?.parameters.orEmpty()
        if (current.any { it.mustClick } && onHighlight?.mustClick != true) return
        onHighlight?.takeIf { it.mustClick }?.highlightView?.performClick()
        nextStep()
    }
}
