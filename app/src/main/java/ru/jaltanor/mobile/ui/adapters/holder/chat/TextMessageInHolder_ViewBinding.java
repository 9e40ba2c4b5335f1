/*
 * Resolves the six view fields of an incoming text holder from its row layout and nulls them on
 * unbind. Each lookup throws if a view is missing or has another type, so the layout must contain
 * all six ids.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class TextMessageInHolder_ViewBinding extends BaseChatHolder_ViewBinding {
    private TextMessageInHolder target;

    public TextMessageInHolder_ViewBinding(TextMessageInHolder target, View source) {
        super(target, source);

        this.target = target;

        target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
        target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.toxicContainer = Utils.findRequiredViewAsType(source, R.id.toxicContainer, "field 'toxicContainer'", LinearLayout.class);
        target.messageContainer = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'messageContainer'", LinearLayout.class);
        // toxicButton must be a LinearLayout in the layout, since the holder declares and uses it
        // as one.
        target.toxicButton = Utils.findRequiredViewAsType(source, R.id.toxicButton, "field 'toxicButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TextMessageInHolder target = this.target;
        // A second unbind throws because the first cleared target; the base binding's unbind runs
        // last, after this class's own fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageText = null;
        target.messageTime = null;
        target.ivAvatar = null;
        target.toxicContainer = null;
        target.messageContainer = null;
        target.toxicButton = null;

        super.unbind();
    }
}
