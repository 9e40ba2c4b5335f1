/*
 * Models a feed response: a nullable user list, submit and swipe counters, a refresh interval,
 * region id, own avatar URL and an optional premium user.
 */
package ru.jaltanor.mobile.models.remote.response

import com.google.gson.annotations.SerializedName
import ru.jaltanor.mobile.api.response.pojo.LentaUser

data class GetLentaUsersResponse (
    @SerializedName("lenta_users")
    val lentaUsers: List<LentaUser>?,

    @SerializedName("lenta_submit_counter")
    val lentaSubmitCounter: Int,

    @SerializedName("lenta_premium_submit_counter")
    val lentaPremiumSubmitCounter: Int,

    @SerializedName("lenta_target_swipes")
    val lentaTargetSwipes: Int,

    @SerializedName("lenta_swipes_counter")
    val lentaSwipesCounter: Int,

    @SerializedName("lenta_refresh_interval")
    val lentaRefreshInterval: Int,

    @SerializedName("my_avatar_url_x256")
    val myAvatarUrlX256: String?,

    @SerializedName("lenta_submit_permitted")
    val isLentaSubmitPermitted: Boolean,

    @SerializedName("lenta_region_id")
    val lentaRegionId: Int,

    @SerializedName("premium_user")
    val premiumUser: LentaUser?
)
