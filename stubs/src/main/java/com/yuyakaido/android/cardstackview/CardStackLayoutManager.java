// Stand-in for the card stack library (com.yuyakaido.android.cardstackview), which no registry here serves.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays the adapter's items out as a stack: the item at the top position fills the view, the next
 * ones lie under it. The top card is swiped away by {@link CardStackView#swipe()} or by dragging
 * it past the swipe threshold in an allowed direction, and comes back with
 * {@link CardStackView#rewind()}; each step is reported to the listener.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final int VISIBLE_COUNT = 3;

    private final CardStackListener listener;
    private List<Direction> directions = new ArrayList<>(Arrays.asList(Direction.values()));
    /**
     * Only the direction of this setting is read, in swipeTopCard(), and its duration and
     * interpolator never are. A swipe therefore moves topPosition and lays the stack out again at
     * once, so the card vanishes without the animated fly-out that the library plays.
     */
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    /**
     * Nothing here reads this setting, so rewindCard() puts the card back at once, with no
     * animation, unlike the library, which animates a rewind.
     */
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private float maxDegree = 20f;
    private float swipeThreshold = 0.3f;
    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** The card on top of the stack, or null when the stack is empty or not laid out yet. */
    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    public void setDirections(List<Direction> directions) {
        this.directions = new ArrayList<>(directions);
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        this.swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        this.rewindAnimationSetting = setting;
    }

    public boolean getCanScrollHorizontal() {
        return canScrollHorizontal;
    }

    public boolean getCanScrollVertical() {
        return canScrollVertical;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int last = Math.min(count, topPosition + VISIBLE_COUNT) - 1;
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            card.setTranslationX(position == topPosition ? dragX : 0f);
            card.setTranslationY(position == topPosition ? dragY : 0f);
            card.setRotation(position == topPosition ? rotationFor(dragX) : 0f);
        }
        if (topPosition < count && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            final int appeared = topPosition;
            final View top = findViewByPosition(appeared);
            if (listener != null && top != null) {
                top.post(() -> listener.onCardAppeared(top, appeared));
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        drag();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        drag();
        return dy;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0f && dragY == 0f)) {
            return;
        }
        Direction direction = dragDirection();
        float ratio = dragRatio();
        dragX = 0f;
        dragY = 0f;
        // A release past the threshold swipes the card away on the spot rather than animating it
        // off screen as the library does. A release short of the threshold snaps the card back
        // through requestLayout, also without the library's return animation.
        if (ratio >= swipeThreshold && directions.contains(direction)) {
            swipeTopCard(direction);
        } else {
            requestLayout();
            if (listener != null) {
                listener.onCardCanceled();
            }
        }
    }

    /** Swipes the top card in the direction of the current swipe setting. */
    void swipeTopCard() {
        swipeTopCard(swipeAnimationSetting.getDirection());
    }

    private void swipeTopCard(Direction direction) {
        if (topPosition >= getItemCount()) {
            return;
        }
        View top = findViewByPosition(topPosition);
        int swiped = topPosition;
        topPosition++;
        if (listener != null) {
            if (top != null) {
                listener.onCardDisappeared(top, swiped);
            }
            listener.onCardSwiped(direction);
        }
        requestLayout();
    }

    /** Puts the last swiped card back on top. */
    void rewindCard() {
        if (topPosition == 0) {
            return;
        }
        topPosition--;
        appearedPosition = RecyclerView.NO_POSITION;
        requestLayout();
        if (listener != null) {
            listener.onCardRewound();
        }
    }

    /** A new list: its first card is on top, with no drag under way. */
    void scrollToFirst() {
        topPosition = 0;
        appearedPosition = RecyclerView.NO_POSITION;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getItemCount()) {
            topPosition = position;
            requestLayout();
        }
    }

    private void drag() {
        View top = findViewByPosition(topPosition);
        if (top != null) {
            top.setTranslationX(dragX);
            top.setTranslationY(dragY);
            top.setRotation(rotationFor(dragX));
        }
        if (listener != null) {
            listener.onCardDragging(dragDirection(), Math.min(1f, dragRatio()));
        }
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        float ratioX = getWidth() == 0 ? 0f : Math.abs(dragX) / getWidth();
        float ratioY = getHeight() == 0 ? 0f : Math.abs(dragY) / getHeight();
        return Math.max(ratioX, ratioY);
    }

    private float rotationFor(float translationX) {
        return getWidth() == 0 ? 0f : maxDegree * Math.max(-1f, Math.min(1f, translationX / getWidth()));
    }
}
