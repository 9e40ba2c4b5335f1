/*
 * Binds layout fragment_night_chat_ero_photos_viewer, whose root is itself a ViewPager2 with no
 * child fields, so bind performs no id lookups and only checks and casts the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.jaltanor.mobile.R;

public final class FragmentNightChatEroPhotosViewerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  private FragmentNightChatEroPhotosViewerBinding(@NonNull ViewPager2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatEroPhotosViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatEroPhotosViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_night_chat_ero_photos_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatEroPhotosViewerBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and getRoot would return null despite
    // its @NonNull mark. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ViewPager2 throws ClassCastException at this cast.
    return new FragmentNightChatEroPhotosViewerBinding((ViewPager2) rootView);
  }
}
