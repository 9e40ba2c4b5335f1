/*
 * Small ImageView helpers that set a drawable or tint from resources or a hex string, or hide the
 * view when there is no image.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.yoomoney.sdk.gui.utils.extensions.setVisible

fun ImageView.setDrawableOrHide(image: Drawable?) {
    if(image == null) {
        setVisible(false)
    } else {
        setVisible(true)
        setImageDrawable(image)
    }
}

fun ImageView.setDrawableRes(@DrawableRes res: Int) {
    val image = ContextCompat.getDrawable(context, res)
    setImageDrawable(image)
}

fun ImageView.setTint(@ColorRes res: Int) {
    val color = ContextCompat.getColor(context, res)
    setColorFilter(color)
}

/**
 * A null string, or one that colorHex() cannot turn into a color, leaves the current color filter
 * unchanged.
 */
fun ImageView.setTint(colorHex: String?) {
    colorHex?.let {
        it.colorHex()?.let { color ->
            setColorFilter(color)
        }
    }
}
