/*
 * Extension helpers for views: visibility switches, enabled flags, dp/px/sp conversion, background
 * and tint setters, margins and resource lookups through the view's context. Unit conversions use
 * the system display metrics rather than any view's context. Margin helpers act only on
 * margin-aware layout params.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

import ru.yoomoney.sdk.gui.utils.extensions.ViewExtensions

/**
 * When visible is false, isGone picks GONE, the default, or INVISIBLE, which keeps the view's
 * layout space.
 */
@JvmOverloads
fun View.setVisible(visible: Boolean, isGone: Boolean = true) {
    visibility = when {
        visible -> View.VISIBLE
        isGone -> View.GONE
        else -> View.INVISIBLE
    }
}

fun View.visible() = ViewExtensions.setVisible(this, true)

fun View.gone() = ViewExtensions.setVisible(this, false)

/**
 * Uses the local setVisible with isGone false, so the result is INVISIBLE.
 */
fun View.invisible() = setVisible(false, false)

fun View.enabled() {
    isEnabled = true
}

fun View.disabled() {
    isEnabled = false
}

/**
 * Divides by the system display density and rounds, so at density 2.75, 55 px gives 20 dp.
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * At density 2.75, 10 dp is 27.5, which rounds to 28 px; the Float variants below keep the
 * fraction.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Float.pxToDp: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Float.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * The sp conversion follows the user's font scale as well as the display density.
 */
val Float.spToPx: Float
    inline get() =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this,
            Resources.getSystem().displayMetrics
        )

fun View.getColor(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(context, colorRes)

inline fun View.clearBg() {
    background = null
}

inline fun View.setBg(@DrawableRes res: Int) {
    background = ContextCompat.getDrawable(context, res)
}

inline fun View.setBgColor(res: Int) {
    setBackgroundColor(ContextCompat.getColor(context, res))
}

inline fun View.setBgTintColor(@ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            colorRes
        )
    )
}

fun View.getString(@StringRes stringRes: Int) = context.getString(stringRes)

fun View.getString(@StringRes stringRes: Int, vararg args: Any?) =
    context.getString(stringRes, *args)

/**
 * Keeps each state's color from the resource's color list, unlike setBgTintColor, which applies
 * one color to all states.
 */
inline fun View.setBackgroundTintColor(@ColorRes res: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, res)
}

// Same tint for enabled and disabled states; nothing happens if the hex string can't be parsed
inline fun View.setBackgroundTintColor(colorHex: String?) {
    val color: Int? = colorHex.colorHex()
    color?.let {
        // Colors pair with states by index, so the disabled and enabled states get the same color.
        val colors = intArrayOf(it, it)
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        backgroundTintList = ColorStateList(states, colors)
    }
}

inline fun View.setMargins(margin: Int) {
    // The params are changed in place, so requestLayout is needed for the new values to apply;
    // other or null params are left alone.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)
        this.requestLayout()
    }
}

fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        this.requestLayout()
    }
}

/**
 * Returns an all-zero Rect when the params carry no margins.
 */
fun View.getMargins(): Rect {
    return if (layoutParams is ViewGroup.MarginLayoutParams) {
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        Rect(
            layoutParams?.leftMargin ?: 0,
            layoutParams?.topMargin ?: 0,
            layoutParams?.rightMargin ?: 0,
            layoutParams?.bottomMargin ?: 0
        )
    } else Rect(0, 0, 0, 0)
}

// Shows the view and runs call with data, or hides the view when data is null
fun <T, V : View> V.hideOrCall(data: T?, call: V.(data: T) -> Unit) {
    // call returns Unit, which is non-null, so the run branch is reached only when data is null.
    data?.let {
        visibility = View.VISIBLE
        call(it)
    } ?: run {
        visibility = View.GONE
    }
}

/**
 * INVISIBLE and GONE both become VISIBLE; VISIBLE becomes GONE.
 */
fun View.invertVisibility() {
    visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
