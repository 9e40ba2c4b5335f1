/*
 * One slide with header text, body text and a background image.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Slide(
        val header: Text,
        val text: Text,
        val bg_image: BgImage
)
