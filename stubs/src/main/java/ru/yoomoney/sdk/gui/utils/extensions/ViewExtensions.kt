/**
 * Stand-in for the YooMoney GUI library's view extensions (not served): only the members the app
 * calls. Hidden means GONE.
 */
package ru.yoomoney.sdk.gui.utils.extensions

import android.view.View

object ViewExtensions {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible)

fun View.show() = ViewExtensions.setVisible(this, true)

var View.visible: Boolean
    @JvmName("isVisibleProperty") get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty") set(value) = ViewExtensions.setVisible(this, value)
