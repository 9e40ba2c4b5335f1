/*
 * Holds a nullable success flag, swipe count and rewarded flag.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class VipForSwipes(
        val success: Boolean?,
        val swipes: Int?,
        val rewarded: Boolean?
)
