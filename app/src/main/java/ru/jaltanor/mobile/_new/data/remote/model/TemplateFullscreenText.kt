/*
 * Fullscreen text template: background, header, close cross, button and email field are required,
 * while products, text block and linked template ids may be null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateFullscreenText(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val button: Button,
    val close_cross: ImageButton,
    val email_field: EmailField,
    val header: TextHeader,
    val id: String,
    val products: List<Product>?,
    val retarget_template_id: String?,
    val open_template_id: String?,
    val text_block: Text?,
)
