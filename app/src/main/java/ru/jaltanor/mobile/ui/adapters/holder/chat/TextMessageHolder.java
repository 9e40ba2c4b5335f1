/*
 * Shows a plain text message: show sets the text and time, then applies the shared layout and
 * state logic from BaseChatHolder. recycle does nothing, since show overwrites both views it sets.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;

public class TextMessageHolder extends BaseChatHolder<TextMessage> {

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    View view;

    public TextMessageHolder(View itemView, LongClickListener<TextMessage> longClickListener) {
        super(itemView, longClickListener);
        this.view = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void show(TextMessage chatMessage) {
        super.show(chatMessage);
        // The raw text is set directly; no spanned form is used here.
        messageText.setText(chatMessage.text);
        messageTime.setText(chatMessage.time);
        updateLayout(chatMessage);
        updateState(chatMessage);
    }

    @Override
    public void recycle() {
    }
}
