/*
 * Remote badge model made of a background colour and a text element.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Badge(
    val bg_color: BgColor,
    val text: Text
)
