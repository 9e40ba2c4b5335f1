/*
 * Gives typed access to the six child views of the activity_night_chat_ero_photos layout, whose
 * root is a LinearLayout. inflate builds the hierarchy and passes its root to bind. bind finds
 * each view by ID in a fixed order and either constructs the binding or throws at the first absent
 * view.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * An instance only exists once all six lookups have succeeded against a single root.
 */
public final class ActivityNightChatEroPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton ibToolbarBack;

  @NonNull
  public final ImageButton ibToolbarMenu;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final FrameLayout rlLoader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with the views in field order. Two ImageButtons and two FrameLayouts
   * share types, so swapping them would compile but bind the wrong views.
   */
  private ActivityNightChatEroPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageButton ibToolbarBack,
      @NonNull ImageButton ibToolbarMenu, @NonNull LinearLayout llToolbar,
      @NonNull FrameLayout rlLoader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarMenu = ibToolbarMenu;
    this.llToolbar = llToolbar;
    this.rlLoader = rlLoader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightChatEroPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightChatEroPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects. A
    // true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_night_chat_ero_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants. container is checked first, so it is the view reported if
   * none of the six are present.
   */
  @NonNull
  public static ActivityNightChatEroPhotosBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ibToolbarBack;
      ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibToolbarMenu;
      ImageButton ibToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarMenu == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rlLoader;
      FrameLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityNightChatEroPhotosBinding((LinearLayout) rootView, container, ibToolbarBack,
          ibToolbarMenu, llToolbar, rlLoader, tvTitle);
    }
    // id still holds the failed lookup, e.g. "ru.jaltanor.mobile:id/rlLoader" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
