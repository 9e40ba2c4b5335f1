/*
 * Binds the avatar, name, message and time views of the item_night_chat_ero_dialog layout, whose
 * root is a ConstraintLayout. inflate builds the tree and forwards it to bind. bind looks up the
 * four children in order and either constructs the binding or throws naming the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

/**
 * Сгенерированный ViewBinding для res/layout/item_night_chat_ero_dialog.xml.
 */
public final class ItemNightChatEroDialogBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView from Material Components. The view with this id must be of that class, or
   * bind fails its cast.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind passes the views in field order after checking each one.
   */
  private ItemNightChatEroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Adding the root is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_night_chat_ero_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, for the error message after a break.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout.
      return new ItemNightChatEroDialogBinding((ConstraintLayout) rootView, ivAvatar, tvMessage,
          tvName, tvTime);
    }
    // The same R.id constants are shared with the other dialog bindings, so a root from a
    // different layout can pass the first lookups. For example, if the layout lacks tvMessage,
    // ivAvatar is found and the error then reports :id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
