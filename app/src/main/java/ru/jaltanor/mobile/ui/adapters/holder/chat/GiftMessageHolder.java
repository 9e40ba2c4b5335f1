/*
 * Renders one gift message in a chat row: its time, an optional caption, a gift image loaded with
 * Glide, and a reply button shown only for incoming gifts. show stores the message for the
 * button's click handler, fills the views, then calls updateLayout and updateState. updateLayout
 * is overridden to hide removed messages, toggle the date delimiter and align the bubble by
 * direction. recycle clears the image and both texts before the row is reused.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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

public class GiftMessageHolder extends BaseChatHolder<GiftMessage> {

    /**
     * The last message passed to show; the reply button sends this one, so a click before the
     * first show passes null.
     */
    private GiftMessage giftMessage;

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    @BindView(R.id.sendGiftAsReply)
    AppCompatButton sendGiftAsReply;

    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Used as the lifecycle anchor for Glide requests.
     */
    View view;

    private ClickListener<GiftMessage> sendGiftAsReplyListener;

    public GiftMessageHolder(View itemView,
                             ClickListener<GiftMessage> sendGiftAsReplyListener,
                             LongClickListener<GiftMessage> longClickListener) {
        super(itemView, longClickListener);
        this.view = itemView;
        this.sendGiftAsReplyListener = sendGiftAsReplyListener;
        // Fills the @BindView fields and attaches the @OnClick handler; those fields are null
        // until this line.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void show(GiftMessage chatMessage) {
        super.show(chatMessage);
        this.giftMessage = chatMessage;

        messageTime.setText(chatMessage.time);
        // text must be non-null. An empty text hides the caption; otherwise the prebuilt spanText
        // is shown, not text itself.
        if(chatMessage.text.isEmpty()) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(chatMessage.spanText);
        }

        loadImage(chatMessage.imageLinks.img150);

        updateLayout(chatMessage);
        updateState(chatMessage);
    }

    private void loadImage(String path) {
        // An empty path returns without touching imageView, so the view keeps whatever it last
        // showed unless recycle cleared it.
        if(path.isEmpty()) {
            return;
        }

        // override(250) has Glide size the image to 250 pixels. The memory cache is skipped, and
        // only the transformed resource is cached on disk.
        RequestOptions options = new RequestOptions()
            .override(250)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view).load(path).apply(options).into(imageView);
    }

    @OnClick(R.id.sendGiftAsReply)
    void onSendGiftAsReplyClicked() {
        sendGiftAsReplyListener.onItemClicked(giftMessage);
    }

    @Override
    void updateLayout(BaseChatMessage message) {
        boolean isOutgoing = message.isFromMe;

        // A holder whose base class found no message layout is left as is.
        if(messageLayout == null) {
            return;
        }

        // A removed message hides the bubble and the date delimiter and skips alignment.
        if(message.isRemoved) {
            messageLayout.setVisibility(View.GONE);
            hideDateDelimiter();
            return;
        }

        messageLayout.setVisibility(View.VISIBLE);
        if (message.isNeedShowDate) {
            showDateDelimiter();
        } else {
            hideDateDelimiter();
        }

        if(message.isRemoved) {
            messageLayout.setVisibility(View.GONE);
            return;
        }
        messageLayout.setVisibility(View.VISIBLE);

        // The cast assumes messageLayout sits in a LinearLayout; the params are changed and then
        // set back so the new gravity takes effect.
        LinearLayout.LayoutParams messageLayoutLayoutParams = (LinearLayout.LayoutParams) messageLayout.getLayoutParams();

        // Outgoing gifts align right with no reply button; incoming gifts align left with the
        // button shown.
        if (isOutgoing) {
            messageLayoutLayoutParams.gravity = Gravity.RIGHT;
            sendGiftAsReply.setVisibility(View.GONE);
        } else {
            messageLayoutLayoutParams.gravity = Gravity.LEFT;
            sendGiftAsReply.setVisibility(View.VISIBLE);
        }
        
        this.messageLayout.setLayoutParams(messageLayoutLayoutParams);

        updateStateIndicatorVisible(isOutgoing);
    }

    @Override
    public void recycle() {
        // Clears what show filled, so a reused row shows no stale gift image while a new one
        // loads.
        imageView.setImageDrawable(null);
        messageText.setText(null);
        messageTime.setText(null);
    }
}
