/*
 * Holds typed references to the views of the item_night_chat_message_in_dark layout, a
 * LinearLayout root with two EmojiTextView children and one TextView. inflate passes the new root
 * to bind, which requires each child by id in field order. bind throws a NullPointerException
 * naming the first view it cannot find, or builds a holder with final fields.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public final class ItemNightChatMessageInDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to the field type on assignment. A view of another class under this
   * id would throw a ClassCastException rather than be reported missing.
   */
  @NonNull
  public final EmojiTextView etvMessage;

  @NonNull
  public final EmojiTextView etvReplyMessage;

  @NonNull
  public final TextView tvMessageTime;

  private ItemNightChatMessageInDarkBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView etvMessage, @NonNull EmojiTextView etvReplyMessage,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.etvMessage = etvMessage;
    this.etvReplyMessage = etvReplyMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatMessageInDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatMessageInDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach is done below when asked.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_night_chat_message_in_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatMessageInDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etvMessage;
      EmojiTextView etvMessage = ViewBindings.findChildViewById(rootView, id);
      if (etvMessage == null) {
        break missingId;
      }

      id = R.id.etvReplyMessage;
      EmojiTextView etvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (etvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemNightChatMessageInDarkBinding((LinearLayout) rootView, etvMessage,
          etvReplyMessage, tvMessageTime);
    }
    // This is reached only by a break, with id holding the first view that was not found. For
    // example, if etvReplyMessage is absent, tvMessageTime is never searched and the message names
    // etvReplyMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
