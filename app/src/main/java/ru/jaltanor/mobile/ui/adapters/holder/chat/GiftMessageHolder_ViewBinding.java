/*
 * Wires a GiftMessageHolder to its row view. The base binding runs first; then the image, time,
 * caption and reply button are looked up, and the button gets a click listener that calls
 * onSendGiftAsReplyClicked. unbind clears this class's fields and the listener, then delegates to
 * the base unbind.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class GiftMessageHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private GiftMessageHolder target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view7f0a04f8;

  public GiftMessageHolder_ViewBinding(final GiftMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    View view;
    // The plain lookup followed by castView lets the same view serve as the typed field and as the
    // listener host.
    view = Utils.findRequiredView(source, R.id.sendGiftAsReply, "field 'sendGiftAsReply' and method 'onSendGiftAsReplyClicked'");
    target.sendGiftAsReply = Utils.castView(view, R.id.sendGiftAsReply, "field 'sendGiftAsReply'", AppCompatButton.class);
    view7f0a04f8 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables, so a quick
    // double tap sends one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendGiftAsReplyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiftMessageHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.messageTime = null;
    target.messageText = null;
    target.sendGiftAsReply = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view7f0a04f8.setOnClickListener(null);
    view7f0a04f8 = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
