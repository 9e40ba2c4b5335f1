/*
 * Holds typed references for a card-shaped list item with the same shape as the button item: a
 * MaterialCardView root with one ImageButton under it. Inflation goes through bind. bind requires
 * that the button exist somewhere below the root and exposes the root a second time as mcvPhoto.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemPhotoV2LoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final MaterialCardView mcvPhoto;

  private ListItemPhotoV2LoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ibAdd, @NonNull MaterialCardView mcvPhoto) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.mcvPhoto = mcvPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotoV2LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotoV2LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_photo_v2_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotoV2LoadingBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    // The lookup searches below the root at any depth, and a view that is hidden still counts as
    // found. Only an id that is absent from the inflated tree triggers the break.
    missingId: {
      id = R.id.ibAdd;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a MaterialCardView throws
      // ClassCastException here instead of the missing-view exception.
      MaterialCardView mcvPhoto = (MaterialCardView) rootView;

      return new ListItemPhotoV2LoadingBinding((MaterialCardView) rootView, ibAdd, mcvPhoto);
    }
    // This line is reached only through the break above, so id equals R.id.ibAdd at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
