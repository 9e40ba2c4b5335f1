/*
 * Binds the text and time views of a TextMessageHolder after the base binding. On unbind it clears
 * them before calling the base unbind, and a second unbind throws.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class TextMessageHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private TextMessageHolder target;

  public TextMessageHolder_ViewBinding(TextMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view is not of the expected type.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TextMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.messageTime = null;

    super.unbind();
  }
}
