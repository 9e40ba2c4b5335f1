/*
 * Binds the avatar, pin icon and name views of the item_night_chat_ero_dialog_updates layout to
 * typed final fields on a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up the three children in order. bind either returns a binding with all fields set or throws a
 * NullPointerException naming the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

/**
 * Сгенерированный ViewBinding для res/layout/item_night_chat_ero_dialog_updates.xml.
 */
public final class ItemNightChatEroDialogUpdatesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and has checked every view for null.
   */
  private ItemNightChatEroDialogUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPin = ivPin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroDialogUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroDialogUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the root is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_night_chat_ero_dialog_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroDialogUpdatesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the id that failed.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root that is not a ConstraintLayout fails this
      // cast.
      return new ItemNightChatEroDialogUpdatesBinding((ConstraintLayout) rootView, ivAvatar, ivPin,
          tvName);
    }
    // If ivPin is missing, ivAvatar was already found and tvName is never checked. The message
    // then ends in :id/ivPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
