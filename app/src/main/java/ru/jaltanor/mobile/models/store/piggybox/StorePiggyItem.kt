/*
 * Builds a piggy-box store list item from a point response plus the user's photo status. It also
 * derives the price to show, whether buying is blocked and which blocking message to show. The
 * `from` factory marks points 12 and 13 as button items with a likes type, and leaves every other
 * point with no type. The derived properties all read `needCheckPhoto`, `photoStatus` and
 * `notInRating`.
 */
package ru.jaltanor.mobile.models.store.piggybox

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.store.StoreBadge

data class StorePiggyItem(
    val id: Int,
    val price: Int,
    val priceSale: Int?,
    val title: String?,
    val icon: String?,
    val isEnabled: Boolean,
    val needCheckPhoto: Boolean,
    val notInRating: Boolean,
    val photoStatus: UserPhotoStatus?,
    val amount: Int,
    val badge: StoreBadge?,
    val isButton: Boolean,
    val likesType: LikesType?
) : Item {

    enum class LikesType {
        LikesIncoming,
        LikesOutgoing
    }

    /**
     * A sale price wins whenever it is present; for example, price 100 and priceSale 80 give 80.
     */
    val finalPrice: Int
        get() = priceSale ?: price

    /**
     * When a point needs no photo check, the stored status is ignored and treated as accepted, so
     * only photo-gated points can block on the photo.
     */
    val actualPhotoStatus: UserPhotoStatus?
        get() = if (needCheckPhoto) photoStatus else UserPhotoStatus.PhotoAccepted

    val isBlocking: Boolean
        get() = actualPhotoStatus != UserPhotoStatus.PhotoAccepted || notInRating

    val blockingTextRes: Int
        get() = if (notInRating) {
            R.string.piggy_item_block_not_in_rating
        } else when (actualPhotoStatus) {
            UserPhotoStatus.PhotoAccepted -> R.string.empty
            UserPhotoStatus.PhotoFirstModeration, UserPhotoStatus.PhotoSecondModeration -> R.string.piggy_item_block_moderation
            UserPhotoStatus.PhotoIsPicture -> R.string.piggy_item_block_not_fit
            else -> R.string.piggy_item_block_no_photo
        }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun from(response: StorePiggyPointResponse, photoStatus: UserPhotoStatus?, activeButton: Boolean? = null): StorePiggyItem {
            // Points 12 and 13 are the incoming and outgoing likes buttons
            val type = when (response.id) {
                12 -> LikesType.LikesIncoming
                13 -> LikesType.LikesOutgoing
                else -> null
            }
            // An explicit `activeButton` overrides the response's enough-money flag for
            // `isEnabled`, and a missing item count becomes zero.
            return StorePiggyItem(
                id = response.id,
                price = response.price,
                priceSale = response.priceSale,
                title = response.name,
                icon = response.icon,
                isEnabled = activeButton ?: response.isEnough_money,
                needCheckPhoto = response.isNeed_photo,
                notInRating = response.isNot_in_rating,
                photoStatus = photoStatus,
                amount = response.items ?: 0,
                badge = StoreBadge.getBadge(response.badges),
                isButton = type != null,
                likesType = type
            )
        }
    }
}
