/*
 * Shows a gift message: an image, optional text, the time, and a button for sending a gift in
 * reply. show stores the item, fills the views and loads the image through Glide. It then runs
 * this class's own updateLayout and the shared updateState. The reply button appears only on
 * messages from others, and clicking it hands the last shown item to the listener given at
 * construction.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import androidx.appcompat.widget.AppCompatButton;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.GiftMessage;
import ru.jaltanor.mobile.ui.chat.adapter.ClickListener;
import ru.jaltanor.mobile.ui.chat.adapter.LongClickListener;

public class GiftMessageHolder extends BaseChatHolder<GiftMessage> {

    /**
     * The row view, used as the Glide lifecycle owner.
     */
    View view;
    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.messageText) EmojiTextView messageText;
    @BindView(R.id.messageTime) TextView messageTime;
    @BindView(R.id.sendGiftAsReply) AppCompatButton sendGiftAsReply;

    /**
     * Same item as currentItem, kept with its specific type for the reply button.
     */
    private GiftMessage giftMessage;

    private ClickListener<GiftMessage> sendGiftAsReplyListener;

    public GiftMessageHolder(View itemView,
                             ClickListener<GiftMessage> sendGiftAsReplyListener,
                             LongClickListener<GiftMessage> longClickListener) {
        super(itemView, longClickListener);
        view = itemView;

        this.sendGiftAsReplyListener = sendGiftAsReplyListener;
        // Binds the annotated views and the reply-button click to this holder; until this runs,
        // the bound fields are null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void show(GiftMessage item) {
        super.show(item);
        giftMessage = item;
        messageTime.setText(item.time);
        // Empty text removes the text view from the layout; otherwise the span version of the text
        // is shown rather than the plain one.
        if (item.text.isEmpty()) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(item.spanText);
        }
        loadImage(item.imageLinks.img150);
        updateLayout(item);
        updateState(item);
    }

    /**
     * An empty link returns without touching the view, so the previous image stays unless recycle
     * cleared it.
     */
    private void loadImage(String link) {
        if (link.isEmpty()) return;
        // Loads at a 250-pixel size, bypasses the memory cache and keeps only the transformed
        // result in the disk cache.
        RequestOptions options = new RequestOptions()
                .override(250)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view)
                .load(link)
                .apply(options)
                .into(imageView);
    }

    /**
     * Passes giftMessage as set by the latest show.
     */
    @OnClick(R.id.sendGiftAsReply)
    void onSendGiftAsReplyClicked() {
        sendGiftAsReplyListener.onItemClicked(giftMessage);
    }

    /**
     * Replaces the base layout step. It handles removal and the date separator the same way, but
     * sets only the bubble's layout gravity and leaves the inner gravity, background and padding
     * untouched. Own gifts hide the reply button; gifts from others show it.
     */
    @Override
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

        if (baseChatItem.isRemoved) {
            messageLayout.setVisibility(View.GONE);
            return;
        } else {
            messageLayout.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) messageLayout.getLayoutParams());
        if (isFromMe) {
            lp.gravity = Gravity.RIGHT;
            sendGiftAsReply.setVisibility(View.GONE);
        } else {
            lp.gravity = Gravity.LEFT;
            sendGiftAsReply.setVisibility(View.VISIBLE);
        }

        messageLayout.setLayoutParams(lp);
        updateStateIndicatorVisible(isFromMe);
    }

    /**
     * Clears the image and both texts so a reused row shows nothing stale; the date and state
     * views are left as they are.
     */
    @Override
    public void recycle() {
        imageView.setImageDrawable(null);
        messageText.setText(null);
        messageTime.setText(null);
    }
}
