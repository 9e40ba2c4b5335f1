/*
 * Frame layout that keeps the measure specs from its latest onMeasure. canFitView can then tell
 * whether a child of a given height and width fits inside it, with a small tolerance on each side.
 */
package ru.melrivio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class FitCheckLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Pixels a side may exceed the container and still count as fitting.
         */
        const val errorMargin = 2
    }

    /**
     * Both specs stay 0 until the first measure pass. Mode 0 is UNSPECIFIED, so before that pass
     * canFitView returns true for any size.
     */
    private var widthMeasureSpec = 0
    private var heightMeasureSpec = 0

    /**
     * For example, with an EXACTLY or AT_MOST container of 100, a side of 102 fits (100 >= 100),
     * but a side of 103 does not.
     */
    private fun canFitViewSide(sideSize: Int, containerMode: Int, containerSize: Int): Boolean =
        containerMode == MeasureSpec.UNSPECIFIED || containerSize >= sideSize - errorMargin

    internal fun canFitView(height: Int, width: Int): Boolean {
        val containerHeight = MeasureSpec.getSize(heightMeasureSpec)
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)

        val containerHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val containerWidthMode = MeasureSpec.getMode(widthMeasureSpec)

        return canFitViewSide(
            sideSize = height,
            containerMode = containerHeightMode,
            containerSize = containerHeight
        ) &&
                canFitViewSide(
                    sideSize = width,
                    containerMode = containerWidthMode,
                    containerSize = containerWidth
                )
    }

    /**
     * Stores the specs after the normal measure pass, so canFitView always uses the most recent
     * constraints.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec
    }
}
