/*
 * Holds an id, two template ids, integer show settings and a list of TemplateMCard templates, all
 * nullable.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TemplateRotateMCard(
    val id: String?,
    val retarget_template_id: String?,
    val open_template_id: String?,
    val show_settings: List<Int>?,
    val templates: List<TemplateMCard>?
)
