/*
 * Wraps the list_item_night_chat_match_photo layout, whose whole tree is a single
 * ShapeableImageView with no children, so the binding holds only that root and has no child fields
 * to fill.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

public final class ListItemNightChatMatchPhotoBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ListItemNightChatMatchPhotoBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNightChatMatchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNightChatMatchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true the view is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_night_chat_match_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups here. The only checks are the explicit null test, which throws
   * NullPointerException with the message rootView, and the cast, which throws ClassCastException
   * if the root is not a ShapeableImageView.
   */
  @NonNull
  public static ListItemNightChatMatchPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemNightChatMatchPhotoBinding((ShapeableImageView) rootView);
  }
}
