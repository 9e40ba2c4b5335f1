/*
 * Binds GiftMessageInHolder's views on top of the base binding. The super constructor fills the
 * shared optional views, then each gift-specific view is looked up as required, and the reply
 * button gets a debouncing click listener that calls onSendGiftAsReplyClicked. unbind clears the
 * subclass fields and the click listener before handing off to the base unbind.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public class GiftMessageInHolder_ViewBinding extends BaseChatHolder_ViewBinding {
  private GiftMessageInHolder target;

  private View sendGiftAsReplyClickView;

  public GiftMessageInHolder_ViewBinding(final GiftMessageInHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw an IllegalStateException if the row layout lacks the id, so any
    // layout used with this holder must contain all of these views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiTextView.class);
    View view;
    // The raw view is kept in view before the cast, so the click listener can be attached and
    // later removed through sendGiftAsReplyClickView.
    target.sendGiftAsReply = Utils.castView(view = Utils.findRequiredView(source, R.id.sendGiftAsReply, "field 'sendGiftAsReply' and method 'onSendGiftAsReplyClicked'"),
        R.id.sendGiftAsReply, "field 'sendGiftAsReply'", AppCompatButton.class);

    sendGiftAsReplyClickView = view;

    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendGiftAsReplyClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'messageContainer'", LinearLayout.class);
    target.toxicContainer = Utils.findRequiredViewAsType(source, R.id.toxicContainer, "field 'toxicContainer'", LinearLayout.class);
    target.toxicButton = Utils.findRequiredViewAsType(source, R.id.toxicButton, "field 'toxicButton'", LinearLayout.class);
    target.timeState = Utils.findRequiredViewAsType(source, R.id.timeState, "field 'timeState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftMessageInHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.messageTime = null;
    target.messageText = null;
    target.sendGiftAsReply = null;
    target.ivAvatar = null;
    target.messageContainer = null;
    target.toxicContainer = null;
    target.toxicButton = null;
    target.timeState = null;

    // Removing the listener drops the anonymous class's reference to target.
    sendGiftAsReplyClickView.setOnClickListener(null);
    sendGiftAsReplyClickView = null;

    super.unbind();
  }
}
