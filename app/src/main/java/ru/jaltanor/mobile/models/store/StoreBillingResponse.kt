/*
 * Holds the store reply as Gson maps it, using the @SerializedName keys. The product lists default
 * to empty, and packs, sales, points, balance, e-mail and photo status default to null. The photo
 * status stays the raw server int.
 */
package ru.jaltanor.mobile.models.store

import com.google.gson.annotations.SerializedName
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyPointsResponse

/**
 * The store (billing.store / billing.storeV2): the products of each section, the sales, the coins
 * ("points") and the user's balance, receipt e-mail and photo status. Absent sections are empty.
 */
class StoreBillingResponse(
    @SerializedName("products")
    val products: List<StoreProductItem> = emptyList(),
    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionItem> = emptyList(),
    @SerializedName("superlikes")
    val superlikes: List<SuperlikeItem> = emptyList(),
    @SerializedName("coins")
    val coins: List<CoinItem> = emptyList(),
    @SerializedName("meeting_views")
    val meetingViews: List<BoosterItem> = emptyList(),
    @SerializedName("packs")
    val packs: List<StorePack>? = null,
    @SerializedName("sales")
    val sales: StoreSales? = null,
    @SerializedName("points")
    val points: StorePiggyPointsResponse? = null,
    @SerializedName("balance")
    val balance: Int? = null,
    @SerializedName("receipt_email")
    val receiptEmail: String? = null,
    @SerializedName("user_photo_status")
    val userPhotoStatus: Int? = null,
    @SerializedName("show_billing_history")
    val isShowBillingHistory: Boolean = false,
) {
    /**
     * Computed on every read and never stored. UserPhotoStatus.from maps 0 to PhotoAccepted and 2
     * to PhotoSecondModeration, while null or an unlisted value such as 7 becomes NoPhoto.
     */
    val userPhotoStatusEnum: UserPhotoStatus
        get() = UserPhotoStatus.from(userPhotoStatus)
}
