/*
 * Shows an incoming text message with avatar and time, hiding text flagged toxic behind a warning
 * until the user taps it. The reveal is stored on the message itself, so a later bind of the same
 * item shows the text directly.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;

public class TextMessageInHolder extends BaseChatHolder<TextMessage> {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    @BindView(R.id.messageContainer)
    LinearLayout messageContainer;

    @BindView(R.id.toxicContainer)
    LinearLayout toxicContainer;

    @BindView(R.id.toxicButton)
    LinearLayout toxicButton;

    View view;

    public TextMessageInHolder(View view, LongClickListener<TextMessage> longListener) {
        super(view, longListener);

        this.view = view;

        ButterKnife.bind(this, view);
    }

    @Override
    public void show(TextMessage item) {
        super.show(item);

        // Both branches set both containers because a reused row may still show the other one from
        // its previous item.
        if (item.isToxic() && !item.toxicState) {
            messageContainer.setVisibility(View.GONE);          // показать toxicContainer и скрыть messageContainer
            toxicContainer.setVisibility(View.VISIBLE);
        } else {
            messageContainer.setVisibility(View.VISIBLE);       // показать messageContainer и скрыть toxicContainer
            toxicContainer.setVisibility(View.GONE);
        }

        // The listener is replaced on each show and captures this item, so a tap reveals and marks
        // only the message currently bound.
        toxicButton.setOnClickListener(v -> {
            messageContainer.setVisibility(View.VISIBLE);       // показать messageContainer и скрыть toxicContainer
            toxicContainer.setVisibility(View.GONE);
            item.toxicState = true;
        });

        messageText.setText(item.text);

        messageTime.setText(item.time);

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
