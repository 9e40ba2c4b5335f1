/*
 * Inflates the photo upload dialog layout and keeps typed references to its buttons, its progress
 * container, its progress indicator and its count text. inflate builds the view tree and passes
 * its root to bind. Callers that already own an inflated tree can call bind directly. bind looks
 * up each required view by id in a fixed order and builds the holder only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the id that was missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.jaltanor.mobile.R;

/**
 * Every field is final and set once in the private constructor, so instances can only come from
 * bind.
 */
@SuppressWarnings("all")
public final class DialogPhotoUploadBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so only a tree whose root is a LinearLayout
   * can be bound here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAvatar;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearProgressIndicator lpiProgress;

  @NonNull
  public final TextView tvProgressCount;

  private DialogPhotoUploadBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAvatar,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnGallery,
      @NonNull LinearLayout llProgress, @NonNull LinearProgressIndicator lpiProgress,
      @NonNull TextView tvProgressCount) {
    this.rootView = rootView;
    this.btnAvatar = btnAvatar;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.llProgress = llProgress;
    this.lpiProgress = lpiProgress;
    this.tvProgressCount = tvProgressCount;
  }

  /**
   * Returns the same root view that bind received, not a parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
   * would otherwise return the parent instead of the layout root. The parent is still passed so
   * the root gets layout params from it, and the child is then added by hand.
   */
  @NonNull
  public static DialogPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_upload, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block reports exactly that view. For example, if btnCamera is absent,
    // btnGallery and the later ids are never looked up, and the message names btnCamera.
    missingId: {
      id = R.id.btnAvatar;
      MaterialButton btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lpiProgress;
      LinearProgressIndicator lpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressCount;
      TextView tvProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCount == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new DialogPhotoUploadBinding((LinearLayout) rootView, btnAvatar, btnCamera, btnGallery,
          llProgress, lpiProgress, tvProgressCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
