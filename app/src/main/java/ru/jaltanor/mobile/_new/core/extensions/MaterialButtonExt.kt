/*
 * Sets the icon tint from a color string; when colorHex yields null the tint stays unchanged.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.res.ColorStateList
import com.google.android.material.button.MaterialButton

fun MaterialButton.setIconTint(stringColor: String?) {
    val color = stringColor.colorHex()

    if (color != null)
        iconTint = ColorStateList.valueOf(color)
}
