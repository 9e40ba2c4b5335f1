/*
 * Abstract base for one tab cell in the bottom bar. Its constructor sets weighted layout params, a
 * ripple background and padding, and subclasses supply selection, icon, text and badge rendering.
 */
package ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx

abstract class FsBottomNavigationTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected open val startPadding = 0
    protected open val topPadding = 8.dpToPx
    protected open val endPadding = 0
    protected open val bottomPadding = 6.dpToPx

    init {
        initParams()
    }

    protected fun initParams() {
        // Weight 1 with MATCH_PARENT in both directions lets a LinearLayout row give equally
        // weighted tabs equal shares.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1f
        )
        setBackgroundResource(R.drawable.ripple_fs_bottom_navigation_tab)
        setPadding(startPadding, topPadding, endPadding, bottomPadding)
    }

    abstract fun select(isSelected: Boolean)

    abstract fun setIcon(@DrawableRes iconRes: Int)

    abstract fun setIcon(url: String)

    abstract fun setText(@StringRes textRes: Int)

    abstract fun setText(text: String)

    abstract fun setBadge(count: Int)

    /**
     * Defaults to the tab itself; a subclass can return another view to show inside a menu.
     */
    open fun getViewForMenu(): View = this
}
