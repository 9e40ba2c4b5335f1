/*
 * Binds the full photo card: a MaterialCardView root holding a FrameLayout and two ImageViews.
 * inflate hands the root to bind, which resolves the three children in a fixed order. bind stops
 * at the first one that is absent and throws with its resource name; otherwise it returns a
 * binding holding all of them, with mcvPhoto aliasing the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemPhotoV2PhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout flFabula2Enhance;

  @NonNull
  public final ImageView ivFabula2Enhanced;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvPhoto;

  private ListItemPhotoV2PhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout flFabula2Enhance, @NonNull ImageView ivFabula2Enhanced,
      @NonNull ImageView ivImage, @NonNull MaterialCardView mcvPhoto) {
    this.rootView = rootView;
    this.flFabula2Enhance = flFabula2Enhance;
    this.ivFabula2Enhanced = ivFabula2Enhanced;
    this.ivImage = ivImage;
    this.mcvPhoto = mcvPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotoV2PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotoV2PhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. It is added to explicitly when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_photo_v2_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotoV2PhotoBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    // The lookups run flFabula2Enhance, then ivFabula2Enhanced, then ivImage. For example, if
    // ivFabula2Enhanced is missing, the break leaves id equal to R.id.ivFabula2Enhanced, ivImage
    // is never checked, and only that first name is reported.
    missingId: {
      id = R.id.flFabula2Enhance;
      FrameLayout flFabula2Enhance = ViewBindings.findChildViewById(rootView, id);
      if (flFabula2Enhance == null) {
        break missingId;
      }

      id = R.id.ivFabula2Enhanced;
      ImageView ivFabula2Enhanced = ViewBindings.findChildViewById(rootView, id);
      if (ivFabula2Enhanced == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found, so a wrong root type
      // surfaces as ClassCastException only when the children are present.
      MaterialCardView mcvPhoto = (MaterialCardView) rootView;

      return new ListItemPhotoV2PhotoBinding((MaterialCardView) rootView, flFabula2Enhance,
          ivFabula2Enhanced, ivImage, mcvPhoto);
    }
    // Each break leaves id at the last value assigned before it, which makes this name the first
    // failing lookup in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
