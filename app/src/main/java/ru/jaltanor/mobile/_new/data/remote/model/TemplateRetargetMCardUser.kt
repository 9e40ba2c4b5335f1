/*
 * Holds the data for a retarget template whose body is a nullable products list rather than text
 * and button.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateRetargetMCardUser(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val products: List<Product>?,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?
)
