/*
 * Collects one highlighted view's settings through Builder, whose setters each return the builder
 * so calls chain. build() turns the current values into a HighlightParameter with read-only
 * properties. HighlightPro reads mustClick and highlightView when the mask is tapped.
 */
package ru.jaltanor.highlight.parameter

import android.view.View
import android.view.animation.Animation
import androidx.annotation.LayoutRes
import ru.jaltanor.highlight.shape.RectShape

/**
 * One highlighted view of a step: the hole's shape and padding around it, and the tip shown next
 * to it (a layout or a view) with its place and entry animation.
 */
class HighlightParameter private constructor(
    val highlightView: View?,
    val shape: RectShape,
    @LayoutRes val tipsViewId: Int,
    val tipsView: View?,
    val tipViewDisplayAnimation: Animation?,
    val constraints: List<Constraints>,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val mustClick: Boolean,
    val marginOffset: MarginOffset
) {
    class Builder {
        private var highlightView: View? = null
        /**
         * Default hole: square corners and, since RectShape's blurRadius defaults to 0, a sharp
         * edge.
         */
        private var shape = RectShape(0f, 0f)
        private var tipsViewId = 0
        private var tipsView: View? = null
        private var animation: Animation? = null
        private var constraints: List<Constraints> = emptyList()
        private var horizontalPadding = 0f
        private var verticalPadding = 0f
        /**
         * When no mask click callback is set, true makes HighlightPro ignore taps off this
         * highlight and click the view when it is tapped.
         */
        private var mustClick = false
        /**
         * All offsets default to 0, which leaves the tip where its constraints put it.
         */
        private var marginOffset = MarginOffset()

        fun setHighlightView(view: View?) = apply { highlightView = view }
        fun setHighlightShape(shape: RectShape) = apply { this.shape = shape }
        fun setTipsViewId(@LayoutRes id: Int) = apply { tipsViewId = id }
        fun setTipsView(view: View) = apply { tipsView = view }
        fun setTipViewDisplayAnimation(animation: Animation) = apply { this.animation = animation }
        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }
        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }
        fun setHighlightVerticalPadding(padding: Float) = apply { verticalPadding = padding }
        fun setHighlightMustClick(mustClick: Boolean) = apply { this.mustClick = mustClick }
        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }

        /**
         * Reads the fields when called, so setter calls after build don't change a parameter
         * already built.
         */
        fun build() = HighlightParameter(
            highlightView, shape, tipsViewId, tipsView, animation, constraints,
            horizontalPadding, verticalPadding, mustClick, marginOffset
        )
    }
}
