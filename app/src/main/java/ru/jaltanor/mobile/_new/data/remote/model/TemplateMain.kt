/*
 * Main template with background, header, close cross, button and email field; the slide list,
 * products, id and linked template ids may be null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateMain(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val slider: List<Slide>?,
    val products: List<Product>?,
    val button: Button,
    val email_field: EmailField,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?,
)
