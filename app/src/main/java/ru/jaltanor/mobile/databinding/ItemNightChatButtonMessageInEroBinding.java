/*
 * Gives typed access to the six child views of the item_night_chat_button_message_in_ero layout,
 * whose root is a FrameLayout. Both inflate overloads create the tree and hand it to bind. bind
 * resolves each child by id and returns a fully populated instance, or throws naming the first id
 * it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

/**
 * Сгенерированный ViewBinding для res/layout/item_night_chat_button_message_in_ero.xml.
 */
public final class ItemNightChatButtonMessageInEroBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * EmojiTextView from the vanniktech emoji library. The view with this id must be of that class,
   * or the lookup in bind fails its cast.
   */
  @NonNull
  public final EmojiTextView etvMessage;

  @NonNull
  public final EmojiTextView etvReplyMessage;

  @NonNull
  public final FrameLayout llButtonContainer;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Only bind calls this, after a null check on each view.
   */
  private ItemNightChatButtonMessageInEroBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiTextView etvMessage, @NonNull EmojiTextView etvReplyMessage,
      @NonNull FrameLayout llButtonContainer, @NonNull LinearLayout llMessageContainer,
      @NonNull TextView tvButtonText, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.etvMessage = etvMessage;
    this.etvReplyMessage = etvReplyMessage;
    this.llButtonContainer = llButtonContainer;
    this.llMessageContainer = llMessageContainer;
    this.tvButtonText = tvButtonText;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatButtonMessageInEroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatButtonMessageInEroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it is done separately
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_night_chat_button_message_in_ero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatButtonMessageInEroBinding bind(@NonNull View rootView) {
    // Last id looked up; after a break it identifies the missing view.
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

      id = R.id.llButtonContainer;
      FrameLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root must be a FrameLayout for this cast to
      // pass.
      return new ItemNightChatButtonMessageInEroBinding((FrameLayout) rootView, etvMessage,
          etvReplyMessage, llButtonContainer, llMessageContainer, tvButtonText, tvMessageTime);
    }
    // For example, if llMessageContainer is missing, etvMessage, etvReplyMessage and
    // llButtonContainer were found first. The message then ends in :id/llMessageContainer, and
    // tvButtonText and tvMessageTime are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
