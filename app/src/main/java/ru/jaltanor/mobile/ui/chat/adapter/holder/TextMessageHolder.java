/*
 * Shows a plain text message with its time, then applies the shared layout and state icon from
 * BaseChatHolder, in that order. Long presses reach the listener through the base class. recycle
 * has nothing to clear because show overwrites both texts.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.ui.chat.adapter.LongClickListener;

public class TextMessageHolder extends BaseChatHolder<TextMessage> {

    View view;
    @BindView(R.id.messageText) EmojiTextView messageText;
    @BindView(R.id.messageTime) TextView messageTime;

    public TextMessageHolder(View itemView,
                             LongClickListener<TextMessage> longClickListener) {
        super(itemView, longClickListener);
        this.view = itemView;
        // Binds messageText and messageTime; they are null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void show(TextMessage item) {
        super.show(item);
        messageText.setText(item.text);
        messageTime.setText(item.time);
        updateLayout(item);
        updateState(item);
    }

    @Override
    public void recycle() {

    }
}
