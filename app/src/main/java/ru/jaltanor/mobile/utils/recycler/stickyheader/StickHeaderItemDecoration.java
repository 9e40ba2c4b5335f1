/*
 * After the rows are drawn, onDrawOver takes the first visible child and asks the adapter which
 * header position it belongs to. It then binds one cached header view, measures it to the list's
 * width, and draws it at the top. If the row under the header's bottom edge is itself a header,
 * the pinned header is drawn shifted up so its bottom meets that row's top, which looks like being
 * pushed. Only one header view is kept; it is inflated again only when the layout id changes.
 */
package ru.jaltanor.mobile.utils.recycler.stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the rows at the top of a list drawn over them: the header of the first
 * visible row stays pinned until the next header pushes it up.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** What the list's adapter tells about its header rows. */
    public interface StickyHeaderInterface {

        /** The position of the header that the row at itemPosition belongs to. */
        int getHeaderPositionForItem(int itemPosition);

        /** The layout of the header at headerPosition. */
        int getHeaderLayout(int headerPosition);

        /** Fills the header view with the data of the header at headerPosition. */
        void bindHeaderData(View header, int headerPosition);

        /**
         * True when the row at itemPosition is a header row. It is used to tell whether the row
         * touching the pinned header should push it up.
         */
        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderInterface listener;
    /**
     * This is the single reusable header view, and headerLayout is the layout it was inflated
     * from.
     */
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(@NonNull StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        // NO_POSITION can come back for a child that has no adapter position yet or any longer;
        // that frame draws no header.
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        View currentHeader = getHeaderViewForItem(headerPosition, parent);
        // The header is never attached to the list, so no layout pass sizes it. Without measuring
        // it here it would have zero size and draw nothing.
        fixLayoutSize(parent, currentHeader);

        // The header is drawn from y = 0, so its bottom equals its height, and that is the point
        // checked against the rows.
        View childInContact = getChildInContact(parent, currentHeader.getBottom());
        if (childInContact != null) {
            int contactPosition = parent.getChildAdapterPosition(childInContact);
            if (contactPosition != RecyclerView.NO_POSITION && listener.isHeader(contactPosition)) {
                moveHeader(canvas, currentHeader, childInContact);
                return;
            }
        }

        drawHeader(canvas, currentHeader);
    }

    private View getHeaderViewForItem(int headerPosition, RecyclerView parent) {
        int layout = listener.getHeaderLayout(headerPosition);
        // A view is inflated only on first use or when the layout id changes. Otherwise the same
        // view is reused and bound again on every frame.
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        return header;
    }

    private void drawHeader(Canvas canvas, View header) {
        canvas.save();
        header.draw(canvas);
        canvas.restore();
    }

    private void moveHeader(Canvas canvas, View currentHeader, View nextHeader) {
        canvas.save();
        // Example: a header 48 px tall with the next header's top at 30 moves by 30 - 48 = -18, so
        // it slides up 18 px. Once the next header's top is at 48 or lower, it no longer covers
        // the contact point and the header draws unshifted.
        canvas.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(canvas);
        canvas.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This picks the child whose span contains the contact point: its top is at or above
            // the point and its bottom is below it.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // With an unspecified height the header takes the height its layout params ask for, such
        // as wrap_content, not the list's height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
