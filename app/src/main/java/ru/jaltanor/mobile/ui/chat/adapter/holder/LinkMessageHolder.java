/*
 * Shows a message with text, the time and an optional action button. The displayed text prefers
 * customText over text, and the button appears only when buttonTitle is non-empty. A button click
 * passes the last shown item to the listener given at construction.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.LinkMessage;
import ru.jaltanor.mobile.ui.chat.adapter.ClickListener;
import ru.jaltanor.mobile.ui.chat.adapter.LongClickListener;

public class LinkMessageHolder extends BaseChatHolder<LinkMessage> {


    @BindView(R.id.messageText) EmojiTextView messageText;
    @BindView(R.id.messageTime) TextView messageTime;
    @BindView(R.id.messageButton) TextView messageButton;

    View view;

    private ClickListener<LinkMessage> buttonClickListener;

    private LinkMessage message;

    public LinkMessageHolder(View itemView,
                             ClickListener<LinkMessage> buttonClickListener,
                             LongClickListener<LinkMessage> longClickListener) {
        super(itemView, longClickListener);
        this.buttonClickListener = buttonClickListener;
        this.view = itemView;
        // Binds the annotated views and the button click; until this runs, the bound fields are
        // null.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.messageButton)
    void onMessageButtonClicked() {
        buttonClickListener.onItemClicked(message);
    }

    @Override
    public void show(LinkMessage item) {
        super.show(item);
        message = item;
        // Example: customText "" with text "Hi" shows "Hi"; customText "Go" shows "Go".
        String text = (item.customText == null || item.customText.isEmpty()) ? item.text : item.customText;
        messageText.setText(text);
        messageTime.setText(item.time);

        if (item.buttonTitle != null && !item.buttonTitle.isEmpty()) {
            messageButton.setVisibility(View.VISIBLE);
            messageButton.setText(item.buttonTitle);
        } else {
            messageButton.setVisibility(View.GONE);
        }
        updateLayout(item);
        updateState(item);
    }

    /**
     * Nothing is cleared here; show sets the text, time and button again on the next bind.
     */
    @Override
    public void recycle() {

    }
}
