/*
 * Purchase result model with a header background colour, header text and body text.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class BuyResult(
    val header_bg: BgColor,
    val header: Text,
    val text: Text
)
