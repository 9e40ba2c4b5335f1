/*
 * Holds typed references to the views of the item_night_chat_ero_photo layout, whose root is a
 * MaterialCardView. Besides ordinary widgets it binds a ConstraintLayout Group and a view typed
 * only as View. inflate passes the new root to bind, which requires each child by id. bind throws
 * a NullPointerException naming the first missing one, or returns a holder whose fields are fixed
 * at construction. getRoot and mcvPhoto return the same card.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ItemNightChatEroPhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnUnlock;

  /**
   * groupUnlock is a ConstraintLayout Group. Setting its visibility also applies that visibility
   * to the views it references in the layout, so callers can toggle several views through this one
   * field.
   */
  @NonNull
  public final Group groupUnlock;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final MaterialCardView mcvPhoto;

  @NonNull
  public final TextView tvUnlockInfo;

  /**
   * vBlur is typed as plain View, so binding only requires some view with this id, whatever its
   * class.
   */
  @NonNull
  public final View vBlur;

  private ItemNightChatEroPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnUnlock, @NonNull Group groupUnlock, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivUnlock, @NonNull MaterialCardView mcvPhoto, @NonNull TextView tvUnlockInfo,
      @NonNull View vBlur) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.groupUnlock = groupUnlock;
    this.ivPhoto = ivPhoto;
    this.ivUnlock = ivUnlock;
    this.mcvPhoto = mcvPhoto;
    this.tvUnlockInfo = tvUnlockInfo;
    this.vBlur = vBlur;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, and the actual attach happens only below. That
    // attach needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_night_chat_ero_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnUnlock;
      MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.groupUnlock;
      Group groupUnlock = ViewBindings.findChildViewById(rootView, id);
      if (groupUnlock == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // mcvPhoto is the root cast to a card, not a child search, so it can never be reported
      // missing. A non-card root throws a ClassCastException here.
      MaterialCardView mcvPhoto = (MaterialCardView) rootView;

      id = R.id.tvUnlockInfo;
      TextView tvUnlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockInfo == null) {
        break missingId;
      }

      id = R.id.vBlur;
      View vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      return new ItemNightChatEroPhotoBinding((MaterialCardView) rootView, btnUnlock, groupUnlock,
          ivPhoto, ivUnlock, mcvPhoto, tvUnlockInfo, vBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
