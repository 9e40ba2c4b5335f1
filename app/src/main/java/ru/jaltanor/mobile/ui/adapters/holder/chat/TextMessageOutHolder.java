/*
 * Shows an outgoing text message: it sets text and time, loads the avatar cropped to a circle,
 * then lets the base holder update layout and state, with no toxic-message handling.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;

public class TextMessageOutHolder extends BaseChatHolder<TextMessage> {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    View view;

    public TextMessageOutHolder(View view, LongClickListener<TextMessage> longListener) {
        super(view, longListener);

        this.view = view;

        ButterKnife.bind(this, view);
    }

    @Override
    public void show(TextMessage item) {
        super.show(item);

        messageText.setText(item.text);
        messageTime.setText(item.time);

        // Glide.with(ivAvatar) ties the load to the view's lifecycle, and a later load into the
        // same view replaces this one when the row is reused.
        Glide.with(ivAvatar)
                .load(item.avatarUrl)
                .circleCrop()
                .into(ivAvatar);

        updateLayout(item);
        updateState(item);
    }

    @Override
    public void recycle() {

    }
}
