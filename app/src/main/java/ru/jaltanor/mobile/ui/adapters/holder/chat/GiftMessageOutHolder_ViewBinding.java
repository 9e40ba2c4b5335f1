/*
 * Binds GiftMessageOutHolder's five required views after the base binding fills the shared
 * optional ones, and wires the reply button to onSendGiftAsReplyClicked through a debouncing
 * listener. unbind clears these fields and the listener, then calls the base unbind; a second
 * unbind throws.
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

public class GiftMessageOutHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private GiftMessageOutHolder target;

  private View sendGiftAsReplyClickView;

  public GiftMessageOutHolder_ViewBinding(final GiftMessageOutHolder target, View source) {
    super(target, source);

    this.target = target;

    // A missing id in the row layout makes these lookups throw, unlike the base binding's optional
    // lookups.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    View view;
    target.sendGiftAsReply = Utils.castView(view = Utils.findRequiredView(source, R.id.sendGiftAsReply, "field 'sendGiftAsReply' and method 'onSendGiftAsReplyClicked'"),
        R.id.sendGiftAsReply, "field 'sendGiftAsReply'", AppCompatButton.class);

    sendGiftAsReplyClickView = view;

    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendGiftAsReplyClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftMessageOutHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.messageTime = null;
    target.messageText = null;
    target.sendGiftAsReply = null;
    target.ivAvatar = null;

    // Detaching the listener releases the anonymous class's reference to target.
    sendGiftAsReplyClickView.setOnClickListener(null);
    sendGiftAsReplyClickView = null;

    super.unbind();
  }
}
