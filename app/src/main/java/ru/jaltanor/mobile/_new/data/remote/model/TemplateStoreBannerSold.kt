/*
 * Has the same fields as TemplateStoreBanner plus a nullable icon of type BgImage; the background
 * color, images, header and button stay non-null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateStoreBannerSold(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val header: TextHeader,
    val button: Button,
    val text_block: Text?,
    val icon: BgImage?,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?
)
