/*
 * Groups increment and ttl pairs for hearts and for rewards, plus a hidePoints flag.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class StorePiggyInfoItem(
    val heartIncrement: Int,
    val heartTtl: Long,
    val rewardIncrement: Int,
    val rewardTtl: Long,
    val hidePoints: Boolean
)
