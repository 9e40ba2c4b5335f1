/*
 * Fills LinkMessageHolder's views and wires its button click on top of the base binding, then
 * undoes both on unbind. The super constructor runs first and fills the optional shared fields.
 * The fields here are required, so a layout without them makes the lookup throw.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class LinkMessageHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private LinkMessageHolder target;

  /**
   * Kept separately so the click listener can still be removed after target.messageButton is
   * cleared.
   */
  private View messageButtonView;

  @UiThread
  public LinkMessageHolder_ViewBinding(LinkMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.messageButton, "field 'messageButton' and method 'onMessageButtonClicked'");
    target.messageButton = Utils.castView(view, R.id.messageButton, "field 'messageButton'", TextView.class);
    messageButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // runs onMessageButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMessageButtonClicked();
      }
    });
  }

  /**
   * Clears this level first, then super.unbind clears the base fields; a second call throws.
   */
  @Override
  public void unbind() {
    LinkMessageHolder target = this.target;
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
