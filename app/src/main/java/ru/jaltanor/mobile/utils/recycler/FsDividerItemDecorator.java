/*
 * Paints a divider drawable beneath each visible child of a RecyclerView except the last one
 * attached. Each divider spans the parent's width inside its left and right padding. It starts at
 * the child's bottom edge plus its bottom margin and is as tall as the drawable's intrinsic
 * height.
 */
package ru.jaltanor.mobile.utils.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;

public class FsDividerItemDecorator extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public FsDividerItemDecorator(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider_item);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The loop stops at childCount - 2, so the last attached child gets no divider, and with 0
        // or 1 children nothing is drawn.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
