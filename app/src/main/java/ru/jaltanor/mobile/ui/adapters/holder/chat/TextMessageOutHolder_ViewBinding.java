/*
 * Resolves the three view fields of an outgoing text holder from its layout, throwing if any is
 * missing or mistyped, and nulls them on unbind.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class TextMessageOutHolder_ViewBinding extends BaseChatHolder_ViewBinding {
    private TextMessageOutHolder target;

    public TextMessageOutHolder_ViewBinding(TextMessageOutHolder target, View source) {
        super(target, source);

        this.target = target;

        target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
        target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        TextMessageOutHolder target = this.target;
        // Clearing target first makes a second unbind throw; the base binding's unbind runs last,
        // after this class's own fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageText = null;
        target.messageTime = null;
        target.ivAvatar = null;

        super.unbind();
    }
}
