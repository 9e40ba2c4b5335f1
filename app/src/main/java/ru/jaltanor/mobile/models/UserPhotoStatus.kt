package ru.jaltanor.mobile.models

import ru.jaltanor.mobile.R

/**
 * The moderation status of the user's photo, as the server sends it (the values of
 * MeetingMeta's photo_moderation_status), with the text that explains it to the user.
 */
enum class UserPhotoStatus(val serverValue: Int, val defaultRes: Int?) {
    NoPhoto(-1, R.string.piggy_item_block_no_photo),
    PhotoAccepted(0, null),
    PhotoFirstModeration(1, R.string.piggy_item_block_moderation),
    PhotoSecondModeration(2, R.string.piggy_item_block_moderation),
    PhotoIsPicture(3, R.string.piggy_item_block_not_fit);

    companion object {
        /**
         * A missing or unknown value counts as no photo.
         */
        @JvmStatic
        fun from(value: Int?): UserPhotoStatus = values().firstOrNull { it.serverValue == value } ?: NoPhoto
    }
}
