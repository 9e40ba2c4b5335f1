/*
 * Shows a chat message that can carry an action button. show fills the text, time and button, then
 * applies the base layout and state updates, and a button tap passes the stored message to the
 * supplied listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.LinkMessage;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;

public class LinkMessageHolder extends BaseChatHolder<LinkMessage> {

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.messageText)
    EmojiTextView messageText;

    @BindView(R.id.messageButton)
    TextView messageButton;

    private LinkMessage message;
    private ClickListener<LinkMessage> buttonClickListener;
    View view;

    public LinkMessageHolder(View view,
                             ClickListener<LinkMessage> buttonClickListener,
                             @Nullable LongClickListener<LinkMessage> longClickListener) {
        super(view, longClickListener);
        this.buttonClickListener = buttonClickListener;
        this.view = view;
        ButterKnife.bind(this, view);
    }

    /**
     * Nothing needs clearing, since show overwrites the text, time and button visibility on every
     * bind.
     */
    @Override
    public void recycle() {

    }

    @OnClick(R.id.messageButton)
    void onMessageButtonClicked() {
        buttonClickListener.onItemClicked(message);
    }

    @Override
    public void show(@NonNull LinkMessage item) {
        super.show(item);
        message = item;
        // customText is used when it is non-null and non-empty; for example, customText "" with
        // text "Hi" shows "Hi".
        String text = item.customText != null && !item.customText.isEmpty() ? item.customText : item.text;
        messageText.setText(text);
        messageTime.setText(item.time);

        // A null or empty title hides the button, so such messages never reach the button
        // listener.
        if (item.buttonTitle == null || item.buttonTitle.isEmpty()) {
            messageButton.setVisibility(View.GONE);
        } else {
            messageButton.setVisibility(View.VISIBLE);
            messageButton.setText(item.buttonTitle);
        }

        // The base updateLayout only toggles bubble visibility, the date delimiter and the state
        // icon; it changes no alignment.
        updateLayout(item);
        updateState(item);
    }
}
