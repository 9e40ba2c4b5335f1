/*
 * Card template with background, header and close cross but no button or email field; id,
 * products, text block and linked template ids may be null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateMCard(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val products: List<Product>?,
    val text_block: Text?,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?,
)
