/*
 * Holds the data for a fullscreen retarget template with background, header, text and button;
 * email_field and all ids may be null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateRetargetFullscreen(
    val bg_color: BgColor,
    val bg_images: List<BgImage>,
    val close_cross: ImageButton,
    val header: TextHeader,
    val text_block: Text,
    val button: Button,
    val email_field: EmailField?,
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?
)
