/*
 * Wires a link message holder's three views by id and routes taps on its button to the holder's
 * onMessageButtonClicked; unbind later clears those fields and detaches the listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class LinkMessageHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private LinkMessageHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own messageButton field has
   * been nulled.
   */
  private View messageButtonView;

  public LinkMessageHolder_ViewBinding(final LinkMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    View view;
    // The view is found once, kept in view for the listener, then cast; a missing id or a wrong
    // type throws while the row is created.
    target.messageButton = Utils.castView(view = Utils.findRequiredView(source, R.id.messageButton, "field 'messageButton' and method 'onMessageButtonClicked'"), R.id.messageButton, "field 'messageButton'", TextView.class);
    messageButtonView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap reaches
    // onMessageButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinkMessageHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.messageTime = null;
    target.messageButton = null;

    messageButtonView.setOnClickListener(null);
    messageButtonView = null;

    super.unbind();
  }
}
