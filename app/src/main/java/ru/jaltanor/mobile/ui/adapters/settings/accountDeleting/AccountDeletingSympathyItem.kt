/*
 * Builds an avatar item for the account-deleting screen from one of two sources. The isRealUser
 * flag records which source was used: true for a meeting notification's user, taking
 * avatar_url_x258, and false for a photo response, taking src.
 */
package ru.jaltanor.mobile.ui.adapters.settings.accountDeleting

import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification

data class AccountDeletingSympathyItem(val isRealUser: Boolean, val avatarUrl: String?) : Item {
    companion object {
        fun from(notification: MeetingNotification): AccountDeletingSympathyItem {
            return AccountDeletingSympathyItem(true, notification.meetingUser.avatar_url_x258)
        }

        fun from(photo: GetPhotosResponse): AccountDeletingSympathyItem {
            return AccountDeletingSympathyItem(false, photo.src)
        }
    }
}
