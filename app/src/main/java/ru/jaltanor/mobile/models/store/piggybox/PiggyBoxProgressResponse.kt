/*
 * Carries two separate progress snapshots of the same type, named meeting and rewards.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class PiggyBoxProgressResponse(
    val meeting: PiggyBoxProgress,
    val rewards: PiggyBoxProgress
)
