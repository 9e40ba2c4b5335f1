/*
 * Binds the views of the item_night_chat_ero_dialog_blocked layout (an unblock button, avatar,
 * name and message) to typed final fields. The root is a ConstraintLayout. inflate creates the
 * tree and passes it to bind, which resolves the four children by id in a fixed order. It builds
 * the binding only when all four are present, and otherwise throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

/**
 * Сгенерированный ViewBinding для res/layout/item_night_chat_ero_dialog_blocked.xml.
 */
public final class ItemNightChatEroDialogBlockedBinding implements ViewBinding {
  /**
   * Root of the layout; not looked up, only cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton from Material Components; the view with this id must be of that class for
   * bind's cast to pass.
   */
  @NonNull
  public final MaterialButton btnUnblock;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private ItemNightChatEroDialogBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUnblock, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroDialogBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroDialogBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attaching is done below; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_night_chat_ero_dialog_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroDialogBlockedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btnUnblock;
      MaterialButton btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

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

      // All four children were found; the root must be a ConstraintLayout, or this cast throws.
      return new ItemNightChatEroDialogBlockedBinding((ConstraintLayout) rootView, btnUnblock,
          ivAvatar, tvMessage, tvName);
    }
    // btnUnblock is checked first, so a root whose layout lacks it fails with a message ending in
    // :id/btnUnblock, before ivAvatar or the text views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
