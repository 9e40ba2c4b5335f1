/*
 * Shows an incoming gift message. show stores the item, fills the time, text, avatar and gift
 * image, applies the toxic-content cover, then aligns the bubble and updates the state icon. A
 * toxic gift that has not yet been revealed gets a tinted background, with its text and time
 * hidden, until the toxic button is tapped. The tap records the reveal on the item itself, so a
 * rebind shows the gift uncovered. The reply button passes the stored gift to the supplied click
 * listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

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
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;

public class GiftMessageInHolder extends BaseChatHolder<GiftMessage> {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    @BindView(R.id.sendGiftAsReply)
    AppCompatButton sendGiftAsReply;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.messageContainer)
    LinearLayout messageContainer;

    @BindView(R.id.toxicContainer)
    LinearLayout toxicContainer;

    @BindView(R.id.toxicButton)
    LinearLayout toxicButton;

    @BindView(R.id.timeState)
    LinearLayout timeState;

    private GiftMessage giftMessage;
    private ClickListener<GiftMessage> sendGiftAsReplyListener;
    View view;

    public GiftMessageInHolder(View view,
                               ClickListener<GiftMessage> sendGiftAsReplyListener,
                               @Nullable LongClickListener<GiftMessage> longClickListener) {
        super(view, longClickListener);
        this.view = view;
        this.sendGiftAsReplyListener = sendGiftAsReplyListener;
        ButterKnife.bind(this, view);
    }

    @Override
    public void show(@NonNull GiftMessage item) {
        super.show(item);
        // Stored before toxicInit because toxicDisable reads giftMessage.text to decide the text
        // visibility.
        giftMessage = item;
        messageTime.setText(item.time);

        if (item.text.isEmpty()) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(item.spanText);
        }

        // Runs after the text visibility above so that a covered toxic gift can hide the text
        // again.
        toxicInit(item);

        Glide.with(ivAvatar).load(item.avatarUrl).circleCrop().into(ivAvatar);
        // Only the img150 link is loaded; an empty link leaves imageView as it was, which after
        // recycle is empty.
        loadImage(item.imageLinks.img150);
        updateLayout(item);
        updateState(item);
    }

    private void loadImage(String url) {
        if (url.isEmpty()) return;

        // A placeholder shows while loading and override(250) requests a 250-pixel size. The
        // memory cache is skipped, and only the decoded, resized result is cached on disk.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ph_gift)
                .override(250)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(view).load(url).apply(requestOptions).into(imageView);
    }

    private void toxicInit(@NonNull GiftMessage item) {
        // The cover applies only when isToxic() is true and toxicState is still false. Once the
        // button sets toxicState to true it stays on the item, so later binds take the else
        // branch.
        if (item.isToxic() && !item.toxicState) {
            toxicContainer.setVisibility(View.VISIBLE);
            messageContainer.setBackgroundColor(ContextCompat.getColor(messageContainer.getContext(), R.color.toxic_gift_bg));
            timeState.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            // The lambda captures this bind's item, so a tap reveals and marks the gift that was
            // shown when the cover was set.
            toxicButton.setOnClickListener(view -> {
                toxicDisable();
                item.toxicState = true;
            });
        } else {
            toxicDisable();
        }
    }

    private void toxicDisable() {
        toxicContainer.setVisibility(View.GONE);
        messageContainer.setBackgroundColor(Color.TRANSPARENT);
        timeState.setVisibility(View.VISIBLE);
        messageText.setVisibility(giftMessage.text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.sendGiftAsReply)
    void onSendGiftAsReplyClicked() {
        sendGiftAsReplyListener.onItemClicked(giftMessage);
    }

    @Override
    void updateLayout(@NonNull BaseChatMessage item) {
        boolean isFromMe = item.isFromMe;
        if (messageLayout == null) return;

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

        // The cast requires messageLayout to sit inside a LinearLayout. Reapplying the params with
        // setLayoutParams makes the new gravity take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageLayout.getLayoutParams();
        if (isFromMe) {
            layoutParams.gravity = Gravity.RIGHT;
            sendGiftAsReply.setVisibility(View.GONE);
        } else {
            layoutParams.gravity = Gravity.LEFT;
            sendGiftAsReply.setVisibility(View.VISIBLE);
        }
        messageLayout.setLayoutParams(layoutParams);

        updateStateIndicatorVisible(isFromMe);
    }

    @Override
    public void recycle() {
        // Clears the gift image and both texts so a reused holder shows no stale content before
        // its next show.
        imageView.setImageDrawable(null);
        messageText.setText(null);
        messageTime.setText(null);
    }
}
