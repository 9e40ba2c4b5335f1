/*
 * Holds nullable ids and a nullable list of TemplateProduct templates, with no show settings.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateRotateProduct(
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?,
    val templates: List<TemplateProduct>?
)
