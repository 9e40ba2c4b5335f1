/*
 * Wraps the item_night_chat_ero_photo_viewer layout. Its root ImageView is also its only bound
 * view, so bind just checks and casts the root, with no child lookups.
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

public final class ItemNightChatEroPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivFullscreenPhoto;

  private ItemNightChatEroPhotoViewerBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivFullscreenPhoto) {
    this.rootView = rootView;
    this.ivFullscreenPhoto = ivFullscreenPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_night_chat_ero_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroPhotoViewerBinding bind(@NonNull View rootView) {
    // There are no children to search, so the only check is that the root is not null, and that
    // failure is reported as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivFullscreenPhoto is the root itself, so it and getRoot always return the same ImageView. A
    // root of any other class fails at this cast.
    ImageView ivFullscreenPhoto = (ImageView) rootView;

    return new ItemNightChatEroPhotoViewerBinding((ImageView) rootView, ivFullscreenPhoto);
  }
}
