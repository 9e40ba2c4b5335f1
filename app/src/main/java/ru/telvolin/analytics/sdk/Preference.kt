/*
 * Immutable record of a numeric id, defaulting to zero, and two optional string ids.
 */
package ru.telvolin.analytics.sdk

internal data class Preference(
    val id: Long = 0,
    val installId: String? = null,
    val appSetId: String? = null
)
