/*
 * Adds a fixed right-side gap, converted once from dp to pixels, to every item of a horizontal
 * list except the adapter's last item, so there is space between items and none after the final
 * one.
 */
package ru.jaltanor.mobile.utils.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.utils.LayoutTools;

/**
 *
 * Добавляет размеры правого отступа между элементами
 * для адаптеров с horizontal ориентацией
 *
 */
public class MarginItemDecorator extends RecyclerView.ItemDecoration {

    private final int marginEnd;

    public MarginItemDecorator(int space) {
        this.marginEnd = LayoutTools.convertDpToPixel(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemPosition = parent.getChildAdapterPosition(child);
        // A view that is being removed or is not yet bound has no adapter position, so its offsets
        // are left as they were.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The last item is found by the adapter's item count, not by the number of visible
        // children.
        if (adapter != null && itemPosition != adapter.getItemCount() - 1) {
            int endMargin = outRect.right;
            if (endMargin != this.marginEnd) {
                outRect.right = this.marginEnd;
            }
        }
    }
}
