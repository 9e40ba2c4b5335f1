/*
 * Two availability flags, points_box and rewards, each false unless passed to the constructor.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class PiggyBoxStoreAvailable(
    val points_box: Boolean = false,
    val rewards: Boolean = false
)
