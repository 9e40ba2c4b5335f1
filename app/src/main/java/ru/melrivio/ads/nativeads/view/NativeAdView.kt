/*
 * A BaseView that fills itself with an optional layout named by its layout_res attribute and hides
 * itself at runtime. All three constructors route into create, so inflation and hiding happen the
 * same way however the view is built.
 */
package ru.melrivio.ads.nativeads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ru.melrivio.R
import ru.melrivio.presentation.BaseView

class NativeAdView : BaseView {
    constructor(context: Context) : super(context) {
        create(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        create(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        create(context, attrs)
    }

    private fun create(context: Context, attrs: AttributeSet? = null) {
        // Only NativeAdView_layout_res is read. With null attrs, as in the one-argument
        // constructor, the id falls back to 0 and nothing is inflated.
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0)
        val layoutId = arr.getResourceId(R.styleable.NativeAdView_layout_res, 0)
        // The TypedArray is recycled right after the id is read, because nothing else from it is
        // needed.
        arr.recycle()
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this)
        }

        // Outside the layout editor the view starts GONE and only shows if other code changes its
        // visibility.
        if (isInEditMode.not()) {
            visibility = View.GONE
        }
    }
}
