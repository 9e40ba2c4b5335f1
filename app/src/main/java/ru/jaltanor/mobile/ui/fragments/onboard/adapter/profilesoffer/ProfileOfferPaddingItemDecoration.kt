package ru.jaltanor.mobile.ui.fragments.onboard.adapter.profilesoffer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the partner-profile grid: each cell gets the padding on every side.
 */
class ProfileOfferPaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(padding, padding, padding, padding)
    }
}
