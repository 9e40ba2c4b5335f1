/*
 * Resolves a color resource against the card's context and applies it as the card's stroke color.
 */
package ru.jaltanor.mobile._new.core.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView

fun MaterialCardView.setStrokeColorRes(@ColorRes colorRes: Int) {
    strokeColor = ContextCompat.getColor(context, colorRes)
}
