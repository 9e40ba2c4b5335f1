/*
 * Pairs a progress snapshot with its configuration in one immutable value.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class PiggyBoxPoints(
    val progress: PiggyBoxProgress,
    val config: PiggyBoxConfig
)
