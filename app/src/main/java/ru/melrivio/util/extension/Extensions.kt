package ru.melrivio.util.extension

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.reflect.KClass
import ru.melrivio.Ads2

/**
 * Shortcuts used across the SDK: dependency look-up, dp to px, layout params and optional texts.
 */
internal object Extensions {

    /**
     * Resolves a dependency from the initialised SDK, e.g. `Extensions[Context::class]`.
     */
    operator fun <T : Any> get(clazz: KClass<T>): T = Ads2.getSdk().resolve(clazz)

    /**
     * Density-independent pixels to pixels of the current display.
     */
    val Int.toPx: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Gives the view frame layout params of the given size and returns it.
     */
    fun <T : View> T.makeFrameLayoutParams(width: Int, height: Int): T = apply {
        layoutParams = FrameLayout.LayoutParams(width, height)
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    fun TextView.setOrHide(value: String?) {
        text = value
        isVisible = !value.isNullOrEmpty()
    }
}
