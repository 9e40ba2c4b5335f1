/*
 * Binds one chat message to a RecyclerView row and keeps the shared parts of the row in step with
 * it: the date separator, the bubble's left or right alignment, its background and padding, and
 * the delivery-state icon. Subclasses call show first, which records currentItem, then
 * updateLayout, then updateState. That order matters: updateLayout makes the state icon visible
 * for own messages, and updateState may then hide it. The view fields are optional, so every
 * helper returns or skips quietly when its view is absent from a row's layout.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.ui.chat.adapter.LongClickListener;

public abstract class BaseChatHolder<T extends BaseChatMessage> extends RecyclerView.ViewHolder {

    @Nullable @BindView(R.id.stateImage) ImageView stateImage;
    @Nullable @BindView(R.id.messageLayout) LinearLayout messageLayout;
    @Nullable @BindView(R.id.messageRoot) LinearLayout messageRoot;
    @Nullable @BindView(R.id.dateLayout) LinearLayout dateLayout;
    @Nullable @BindView(R.id.date) TextView date;

    /**
     * Pixel padding added on the side the bubble is aligned to.
     */
    @BindDimen(R.dimen.chat_item_left_or_right_margin) int margin;

    /**
     * Null when the holder is built with the one-argument constructor, which installs no
     * long-press listener at all.
     */
    private LongClickListener<T> longClickListener;

    /**
     * Last item passed to show, read by the long-press callback and by subclasses; null until show
     * runs.
     */
    protected T currentItem;

    BaseChatHolder(View itemView) {
        super(itemView);
    }

    BaseChatHolder(View itemView, LongClickListener<T> longClickListener) {
        super(itemView);
        this.longClickListener = longClickListener;
        addLongPressListenerIfNeed(itemView);
    }

    /**
     * Subclasses call this first so that currentItem is set before their own layout code reads it.
     */
    public void show(T item) {
        currentItem = item;
        if (date != null) {
            date.setText(item.date);
        }
    }

    /**
     * Visibility is changed only when it differs from the wanted value.
     */
    void showDateDelimiter() {
        if (dateLayout != null) {
            if (dateLayout.getVisibility() != View.VISIBLE) {
                dateLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    void hideDateDelimiter() {
        if (dateLayout != null) {
            if (dateLayout.getVisibility() != View.GONE) {
                dateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches to the whole row view, so a press anywhere on the row reaches onLongClickListener
     * unless the row type is excluded.
     */
    private void addLongPressListenerIfNeed(View view) {
        // Item view types 744 and 724 get no long-press handling; the type is read at press time
        view.setOnLongClickListener(v -> getItemViewType() != 744 && getItemViewType() != 724
                && onLongClickListener(v));
    }

    /**
     * Returns true, consuming the press, only when a listener exists; otherwise it returns false
     * and the press stays unhandled.
     */
    boolean onLongClickListener(View v) {
        if (longClickListener == null) return false;
        longClickListener.onItemLongClicked(currentItem);
        return true;
    }


    /**
     * State 56 selects the read drawable and 899 the delivered drawable. Any other value makes the
     * icon invisible without clearing its image; it becomes visible again only through
     * updateStateIndicatorVisible in a later updateLayout.
     */
    void updateState(BaseChatMessage baseChatItem) {
        if (stateImage == null) return;

        if (baseChatItem.state == 56) {
            stateImage.setImageResource(R.drawable.message_read);
        } else if (baseChatItem.state == 899) {
            stateImage.setImageResource(R.drawable.message_delivered);
        } else {
            stateImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns early when the row has no messageLayout. A removed message hides both the bubble and
     * the date separator and skips the alignment steps below.
     */
    void updateLayout(BaseChatMessage baseChatItem) {
        boolean isFromMe = baseChatItem.isFromMe;
        if (messageLayout == null) return;

        if (baseChatItem.isRemoved) {
            messageLayout.setVisibility(View.GONE);
            hideDateDelimiter();
            return;
        } else {
            messageLayout.setVisibility(View.VISIBLE);
        }

        if (baseChatItem.isNeedShowDate) {
            showDateDelimiter();
        } else {
            hideDateDelimiter();
        }

        // The params are changed in place and reapplied by setLayoutParams below so the new
        // gravity takes effect; the parent must be a LinearLayout or this cast throws.
        LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) messageLayout.getLayoutParams());
        // Own messages align right with the outgoing background and right padding; others align
        // left with the incoming background and left padding. Padding is set on all four sides
        // each time, so switching sides zeroes the other one.
        if (isFromMe) {
            messageLayout.setGravity(Gravity.RIGHT);
            lp.gravity = Gravity.RIGHT;
            messageLayout.setBackgroundResource(R.drawable.message_background_out);
            messageLayout.setPadding(0, 0, margin, 0);
        } else {
            messageLayout.setGravity(Gravity.LEFT);
            lp.gravity = Gravity.LEFT;
            messageLayout.setBackgroundResource(R.drawable.message_background_in);
            messageLayout.setPadding(margin, 0, 0, 0);
        }

        updateStateIndicatorVisible(isFromMe);
        messageLayout.setLayoutParams(lp);
    }

    /**
     * Shows the icon for own messages and removes it from the layout (GONE) for others.
     */
    void updateStateIndicatorVisible(boolean isFromMe) {
        if (isFromMe) {
            if (stateImage != null) stateImage.setVisibility(View.VISIBLE);
        } else {
            if (stateImage != null) stateImage.setVisibility(View.GONE);
        }
    }

    /**
     * Implementations clear whatever per-item content the row holds; some leave it empty.
     */
    public abstract void recycle();
}
