/*
 * Button helpers that show or hide a button depending on its text, and set text and background
 * tint colors from resources or a hex string.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.res.ColorStateList
import android.widget.Button
import androidx.core.content.ContextCompat
import ru.yoomoney.sdk.gui.utils.extensions.setVisible

fun Button.setTextOrHide(text: String?) {
    // Null, empty and whitespace-only text all hide the button and leave the old text in place.
    if (text.isNullOrBlank()) {
        setVisible(false)
    }else{
        setVisible(true)
        setText(text)
    }
}
/**
 * The res value must be a color resource id, because it is resolved against the button's context.
 */
fun Button.setTxtColor(res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}
fun Button.setBackgroundTintColor(res: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, res)
}

/** Устанавливает фон по цвету из hex-строки **/
fun Button.setTintColorHex(stringColor: String?) {
    // If the string gives no color, the current tint is left unchanged.
    stringColor.colorHex()?.let {
        // The same color is used for both the disabled and enabled states, so the tint does not
        // change when the button is disabled.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(it, it)
        backgroundTintList = ColorStateList(states, colors)
    }
}
