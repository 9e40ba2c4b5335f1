/*
 * Callback that refreshes a meeting-shows adapter. Each item of billing.meetingViews gets the
 * photoStatus captured at construction, and the resulting list is passed to replaceItems.
 */
package ru.jaltanor.mobile.ui.fragments.store

import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.store.BoosterItem
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.ui.adapters.store.MeetingShowsAdapter

private class StoreTabFmFragmentGetStoreBillingLambda3(
    private val billing: StoreBillingResponse,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val photoStatus: UserPhotoStatus
) : Function1<List<BoosterItem>, Unit> {
    /**
     * The booster list argument is never read. The adapter must be a MeetingShowsAdapter at
     * runtime, or the cast below throws ClassCastException.
     */
    override fun invoke(it: List<BoosterItem>) {
        @Suppress("NAME_SHADOWING")
        val photoStatus = photoStatus
        // Updates the existing items in place and hands the same instances to the adapter
        (adapter as MeetingShowsAdapter).replaceItems(billing.meetingViews.map { item ->
            item.photoStatus = photoStatus
            item
        })
    }
}
