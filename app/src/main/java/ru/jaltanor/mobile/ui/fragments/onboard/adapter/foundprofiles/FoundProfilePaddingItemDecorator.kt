package ru.jaltanor.mobile.ui.fragments.onboard.adapter.foundprofiles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal found-profiles row: each card gets the padding on both sides.
 */
class FoundProfilePaddingItemDecorator(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = padding
        outRect.right = padding
    }
}
