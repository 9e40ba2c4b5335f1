/*
 * Holds a button's background color and an optional unsigned color.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class ImageButton(
        val bg_color: BgColor,
        val color: UInt?
)
