/*
 * Two serializable reward flags, swipes and daily, each false when not passed to the constructor.
 */
package ru.jaltanor.mobile.models.store.piggybox

import java.io.Serializable

data class Rewarded(
    val swipes: Boolean = false,
    val daily: Boolean = false
) : Serializable
