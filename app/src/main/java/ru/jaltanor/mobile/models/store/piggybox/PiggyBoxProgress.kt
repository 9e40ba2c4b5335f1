/*
 * Holds current and daily counts against their maximums, a ttl and optional reward flags; being
 * Serializable, a non-null Rewarded must serialize too.
 */
package ru.jaltanor.mobile.models.store.piggybox

import java.io.Serializable

data class PiggyBoxProgress(
    val active: Boolean,
    val current: Int,
    val max: Int,
    val daily_current: Int,
    val daily_max: Int,
    val ttl: Long,
    val rewarded: Rewarded?
) : Serializable
