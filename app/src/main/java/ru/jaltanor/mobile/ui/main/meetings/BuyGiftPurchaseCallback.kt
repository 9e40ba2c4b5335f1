/*
 * Handles the outcomes of a gift purchase made for one card user from the meetings feed. Pending,
 * failed and external outcomes each show a toast through the fragment, while a redirect opens the
 * chat with that user.
 */
package ru.jaltanor.mobile.ui.main.meetings

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndEmpty
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.ChatActivity

class BuyGiftPurchaseCallback(
    private val fragment: Meeting2Fragment,
    private val user: CardUser
) : AddPurchaseCallback() {

    override fun onPending() {
        fragment.showToast(R.string.store_error_buy_pending)
    }

    override fun onError(error: FsBillingError) {
        fragment.showToast(R.string.store_error_buy)
    }

    override fun goTo(redirectUrl: String) {
        // The chat opens only when the decrypted id passes isNotNullAndEmpty; otherwise the
        // redirect does nothing, and redirectUrl is never read.
        if (user.decryptedId.isNotNullAndEmpty()) {
            // Open the chat with the user the gift was bought for
            fragment.startActivityForResult(
                ChatActivity.newIntent(
                    fragment.activity,
                    user.decryptedId,
                    "meeting_feed_buy_gift_success"
                ),
                304
            )
        }
    }

    override fun onExternal() {
        fragment.showToast(R.string.billing_external_toast)
    }
}
