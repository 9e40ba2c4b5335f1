/*
 * Describes a banner whose background color, images, header and button are required, while the
 * text block and ids are nullable.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateStoreBanner(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val header: TextHeader,
    val button: Button,
    val text_block: Text?,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?
)
