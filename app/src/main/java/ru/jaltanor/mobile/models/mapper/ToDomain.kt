/*
 * Extension functions turn remote response objects into domain models, mostly by copying fields
 * one to one. Only the views-timer mapping fills in defaults for missing nested data.
 */
package ru.jaltanor.mobile.models.mapper

import ru.jaltanor.mobile._new.data.remote.model.responses.ViewsTimerResponse
import ru.jaltanor.mobile.models.domain.LentaUsersDomain
import ru.jaltanor.mobile.models.domain.PhotoUploadDomain
import ru.jaltanor.mobile.models.domain.SuperlikesDomain
import ru.jaltanor.mobile.models.domain.ViewsTimerDomain
import ru.jaltanor.mobile.models.remote.response.GetLentaUsersResponse
import ru.jaltanor.mobile.models.remote.response.GetSuperlikesResponse
import ru.jaltanor.mobile.models.remote.response.PhotoUploadResponse

fun PhotoUploadResponse.toDomain(): PhotoUploadDomain = PhotoUploadDomain(id = id, url = url, urlMax = urlMax, image = image, imageMax = imageMax, status = status)

fun GetSuperlikesResponse.toDomain(): SuperlikesDomain = SuperlikesDomain(ttl = ttl, amount = amount, isSuccess = isSuccess)

/**
 * Passes the feed users list and every counter, flag and interval through unchanged, with no
 * filtering or defaulting.
 */
fun GetLentaUsersResponse.toDomain(): LentaUsersDomain = LentaUsersDomain(
    lentaUsers = lentaUsers,
    lentaSubmitCounter = this.lentaSubmitCounter,
    lentaPremiumSubmitCounter = this.lentaPremiumSubmitCounter,
    lentaTargetSwipes = this.lentaTargetSwipes,
    lentaSwipesCounter = this.lentaSwipesCounter,
    lentaRefreshInterval = this.lentaRefreshInterval,
    myAvatarUrlX256 = this.myAvatarUrlX256,
    isLentaSubmitPermitted = this.isLentaSubmitPermitted,
    lentaRegionId = this.lentaRegionId,
    premiumUser = this.premiumUser
)
/**
 * A missing timer or counter object becomes zeros. For example, a response with only a timer ttl
 * of 30 maps to (30, 0, 0).
 */
fun ViewsTimerResponse.toDomain(): ViewsTimerDomain {
    return ViewsTimerDomain(
        timer?.ttl ?: 0,
        counter?.ttl ?: 0,
        counter?.limit ?: 0
    )
}
