/*
 * Gives typed access to a layout that consists only of a ShapeableImageView root. Callers either
 * inflate through one of the overloads or bind a view inflated elsewhere. Every path ends in bind,
 * which casts the root without looking up any children.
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

public final class ListItemOnbPreviewAbPhotoSliderBBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ListItemOnbPreviewAbPhotoSliderBBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOnbPreviewAbPhotoSliderBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnbPreviewAbPhotoSliderBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_onb_preview_ab_photo_slider_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnbPreviewAbPhotoSliderBBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // This check still runs despite the @NonNull annotation, because Java callers can pass null
      // anyway.
      throw new NullPointerException("rootView");
    }

    // If the root is any other view type, this cast throws ClassCastException. No child lookup
    // happens first that could catch such a mismatch.
    return new ListItemOnbPreviewAbPhotoSliderBBinding((ShapeableImageView) rootView);
  }
}
