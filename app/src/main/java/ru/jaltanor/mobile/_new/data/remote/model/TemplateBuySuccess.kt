/*
 * Content for a buy-success view: background, images, button, close cross and header; the buy
 * results and all three id fields are nullable.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateBuySuccess(
        val bg_color: BgColor,
        val bg_images: List<BgImage>,
        val button: Button,
        val buy_results: List<BuyResult>?,
        val close_cross: ImageButton,
        val header: TextHeader,
        val id: String?,
        val retarget_template_id: String?,
        val open_template_id: String?
)
