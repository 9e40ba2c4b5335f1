/*
 * Shared base for chat message rows. It keeps the bound message, fills the optional date text and
 * offers helpers that subclasses call from show to toggle the message layout, the date delimiter
 * and the delivery-state icon. Views are nullable because a row layout may omit them, and each
 * helper returns early when its view is absent. Only the two-argument constructor installs a
 * long-press handler, which reports the current item.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;

public abstract class BaseChatHolder<T extends BaseChatMessage> extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.stateImage)
    ImageView stateImage;

    @Nullable
    @BindView(R.id.messageLayout)
    LinearLayout messageLayout;

    @Nullable
    @BindView(R.id.messageRoot)
    LinearLayout messageRoot;

    @Nullable
    @BindView(R.id.dateLayout)
    LinearLayout dateLayout;

    @Nullable
    @BindView(R.id.date)
    TextView date;

    @BindDimen(R.dimen.chat_item_left_or_right_margin)
    int margin;

    @Nullable
    private LongClickListener<T> longClickListener;

    /**
     * Set by show; the long-press callback reports this item, so show must run before a long press
     * can deliver a message.
     */
    protected T currentItem;

    BaseChatHolder(View itemView, @Nullable LongClickListener<T> longClickListener) {
        super(itemView);
        this.longClickListener = longClickListener;
        addLongPressListenerIfNeed(itemView);
    }

    /**
     * Installs no long-press handler, so rows built this way never report long presses.
     */
    BaseChatHolder(View itemView) {
        super(itemView);
    }

    public void show(@NonNull T item) {
        currentItem = item;
        if (date != null) {
            date.setText(currentItem.date);
        }
    }

    void showDateDelimiter() {
        // Skips the call when the layout is missing or already visible; hideDateDelimiter does the
        // same for GONE.
        if (dateLayout == null || dateLayout.getVisibility() == View.VISIBLE) return;
        dateLayout.setVisibility(View.VISIBLE);
    }

    void hideDateDelimiter() {
        if (dateLayout == null || dateLayout.getVisibility() == View.GONE) return;
        dateLayout.setVisibility(View.GONE);
    }

    public abstract void recycle();

    private void addLongPressListenerIfNeed(@NonNull View itemView) {
        // The long press is consumed only when the view type is neither 744 nor 724 and a listener
        // exists; otherwise returning false lets the event fall through.
        itemView.setOnLongClickListener(view ->
                getItemViewType() != 744 && getItemViewType() != 724 && onLongClickListener(view));
    }

    boolean onLongClickListener(View view) {
        if (longClickListener == null) {
            return false;
        }

        longClickListener.onItemLongClicked(currentItem);
        return true;
    }

    /**
     * Picks the icon by item.state: 56 shows message_read, 899 shows message_delivered, and any
     * other value hides the icon with INVISIBLE, keeping its space. Callers run this after
     * updateLayout so that this hiding overrides the VISIBLE set there. Nothing here sets VISIBLE
     * again, so that is left to updateStateIndicatorVisible.
     */
    void updateState(@NonNull BaseChatMessage item) {
        if (stateImage == null) return;

        if (item.state == 56) {
            stateImage.setImageResource(R.drawable.message_read);
        } else if (item.state == 899) {
            stateImage.setImageResource(R.drawable.message_delivered);
        } else {
            stateImage.setVisibility(View.INVISIBLE);
        }
    }

    void updateLayout(@NonNull BaseChatMessage item) {
        boolean isFromMe = item.isFromMe;
        if (messageLayout == null) return;

        // A removed message hides both its bubble and the date delimiter and skips the state-icon
        // update.
        if (item.isRemoved) {
            messageLayout.setVisibility(View.GONE);
            hideDateDelimiter();
            return;
        }

        messageLayout.setVisibility(View.VISIBLE);

        if (item.isNeedShowDate) {
            showDateDelimiter();
        } else {
            hideDateDelimiter();
        }

        updateStateIndicatorVisible(isFromMe);
    }

    void updateStateIndicatorVisible(boolean isFromMe) {
        if (isFromMe) {
            if (stateImage != null) stateImage.setVisibility(View.VISIBLE);
        } else {
            if (stateImage != null) stateImage.setVisibility(View.GONE);
        }
    }
}
