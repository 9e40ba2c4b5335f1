/*
 * Works out item offsets for a grid with itemsCount columns. The first and last items in a row get
 * the full gap on their outer side, and items in between get half the gap on each side. Columns
 * are counted from newFirstItemPos, and the enable overloads can move that start point, change the
 * column count and change the spacing while the list is running. The compat padding of a CardView
 * is taken off every side, so the card's shadow area does not add to the gap.
 */
package ru.jaltanor.mobile.utils.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.utils.LayoutTools;

/**
 *
 * Добавляет размеры оступов между элементами
 * для адаптеров с вертикальной GridLayout ориентацией
 * itemsCount дла LinearLayout достаточно == 1
 *
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    /**
     * -1 means no separate horizontal gap, so horizontal offsets fall back to space.
     */
    private int horizontalSpace = -1;
    /**
     * The number of columns, used as the modulo divisor, so it must be positive. A value of 1
     * sends every item to the first-in-row branch.
     */
    private int itemsCount;
    private boolean isEnabled = true;
    /**
     * The layout position that is treated as column 0 of the first row.
     */
    private int newFirstItemPos = 0;
    private int cardHorizontalPadding = 0;
    private int cardVerticalPadding = 0;
    /**
     * A value of 0 means the bottom offset only cancels the card's vertical padding.
     */
    private int bottomSpace = 0;

    public SpacesItemDecoration(int itemsCount, int space) {
        this.itemsCount = itemsCount;
        this.space = LayoutTools.convertDpToPixel(space);
    }

    public SpacesItemDecoration(int itemsCount, int space, int horizontalSpace) {
        this.itemsCount = itemsCount;
        this.space = LayoutTools.convertDpToPixel(space);
        this.horizontalSpace = LayoutTools.convertDpToPixel(horizontalSpace);
    }

    public SpacesItemDecoration(int itemsCount, int space, int horizontalSpace, int bottomSpace) {
        this.itemsCount = itemsCount;
        this.space = LayoutTools.convertDpToPixel(space);
        this.horizontalSpace = LayoutTools.convertDpToPixel(horizontalSpace);
        this.bottomSpace = LayoutTools.convertDpToPixel(bottomSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The layout position is used here, not the adapter position, so the column comes from
        // where the item is currently placed.
        int position = parent.getChildLayoutPosition(view);

        if (isEnabled) {

            // The padding is measured from the first CardView seen and then reused. It is measured
            // again while either value is still zero, for example when compat padding is off.
            if ((cardHorizontalPadding == 0 || cardVerticalPadding == 0) && view instanceof CardView) {
                CardView cardView = (CardView)view;
                cardHorizontalPadding = LayoutTools.getCardViewHorizontalCompatPadding(cardView);
                cardVerticalPadding = LayoutTools.getCardViewVerticalCompatPadding(cardView);
            }

            // positions are counted from newFirstItemPos
            if ((position - newFirstItemPos) == 0 ||
                    (position-newFirstItemPos) % itemsCount == 0) {

                // first in row
                outRect.right = -cardHorizontalPadding;
                // Example with 3 columns, newFirstItemPos 0 and a 16px gap: position 3 is first in
                // its row and gets left 16 and right 0. Position 4 gets 8 on each side, and
                // position 5 gets left 0 and right 16.
                if (horizontalSpace != -1) {
                    outRect.left = horizontalSpace - cardHorizontalPadding;
                } else {
                    outRect.left = space - cardHorizontalPadding;
                }
            } else if ((position-newFirstItemPos+1) % itemsCount == 0) {
                // last in row
                outRect.left = -cardHorizontalPadding;
                if (horizontalSpace != -1) {
                    outRect.right = horizontalSpace - cardHorizontalPadding;
                } else {
                    outRect.right = space - cardHorizontalPadding;
                }

            } else {
                // not first and not last, right==left
                if (horizontalSpace != -1) {
                    // Integer division rounds an odd gap down, so a 15px gap gives 7px on each
                    // side of a middle item.
                    outRect.right = horizontalSpace/2 - cardHorizontalPadding;
                    outRect.left  = horizontalSpace/2 - cardHorizontalPadding;
                } else {
                    outRect.right = space/2 - cardHorizontalPadding;
                    outRect.left = space/2 - cardHorizontalPadding;
                }
            }

            // Every item, including the first row, gets the full gap above it.
            outRect.top = space - cardVerticalPadding;

            if (bottomSpace != 0) {
                outRect.bottom = bottomSpace - cardVerticalPadding;
            } else {
                outRect.bottom = - cardVerticalPadding;
            }
        }
    }

    public void enable(boolean enabled, int newFirstItemPos) {

        // newFirstItemPos changes only when a disabled decoration is switched back on. Calling
        // enable(true, 5) on one that is already enabled keeps the old start position.
        if (isEnabled != enabled && enabled) {
            this.newFirstItemPos = newFirstItemPos;
        }

        isEnabled = enabled;
    }

    public void enable(boolean enabled, int newFirstItemPos, int columnsCount) {
        enable(enabled, newFirstItemPos);
        // The column count is set whatever the enable state, so a disabled decoration still stores
        // it for later.
        itemsCount = columnsCount;
    }

    public void enable(boolean enabled, int newFirstItemPos, int columnsCount, int spaceDp) {
        enable(enabled, newFirstItemPos);
        itemsCount = columnsCount;
        // Only the main gap is reset here; horizontalSpace and bottomSpace keep their earlier
        // pixel values.
        space = LayoutTools.convertDpToPixel(spaceDp);
    }
}
