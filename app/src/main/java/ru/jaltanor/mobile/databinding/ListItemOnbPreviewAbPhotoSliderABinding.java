/*
 * Wraps a layout whose root is a single ImageView, so callers get that view typed without any
 * lookups. Both inflate overloads end in bind. bind only checks for null and casts the root,
 * because there are no child views to resolve.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class ListItemOnbPreviewAbPhotoSliderABinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ListItemOnbPreviewAbPhotoSliderABinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOnbPreviewAbPhotoSliderABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnbPreviewAbPhotoSliderABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so a non-null parent can still supply layout
    // params for the root. Attaching happens separately below, so passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_onb_preview_ab_photo_slider_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnbPreviewAbPhotoSliderABinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemOnbPreviewAbPhotoSliderABinding((ImageView) rootView);
  }
}
