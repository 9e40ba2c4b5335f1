/*
 * Bundles a possibly null list of LentaUser entries with feed counters, limits, region and avatar
 * settings into one immutable value.
 */
package ru.jaltanor.mobile.models.domain

import ru.jaltanor.mobile.api.response.pojo.LentaUser

data class LentaUsersDomain(
    val lentaUsers: List<LentaUser>?,
    val lentaSubmitCounter: Int,
    val lentaPremiumSubmitCounter: Int,
    val lentaTargetSwipes: Int,
    val lentaSwipesCounter: Int,
    val lentaRefreshInterval: Int,
    val myAvatarUrlX256: String?,
    val isLentaSubmitPermitted: Boolean,
    val lentaRegionId: Int,
    val premiumUser: LentaUser?
)
