/*
 * Binds a card item that shows a single ImageView inside a MaterialCardView root. Callers inflate
 * it or pass in an existing root. bind resolves ivImage once and stores it with the root, so later
 * updates need no findViewById calls. mcvPhoto is an alias of the root, not a separate child.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemPhotoV2PhotoAvatarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvPhoto;

  private ListItemPhotoV2PhotoAvatarBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivImage, @NonNull MaterialCardView mcvPhoto) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mcvPhoto = mcvPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotoV2PhotoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotoV2PhotoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_photo_v2_photo_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotoV2PhotoAvatarBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    // The single required child is ivImage. If it is missing, control leaves the block with id
    // still holding R.id.ivImage, and that name appears in the exception.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This is the same view as rootView, so changing mcvPhoto's styling also changes what
      // getRoot() returns.
      MaterialCardView mcvPhoto = (MaterialCardView) rootView;

      return new ListItemPhotoV2PhotoAvatarBinding((MaterialCardView) rootView, ivImage, mcvPhoto);
    }
    // The exception is a NullPointerException carrying the resource name. Callers that catch it
    // get no other detail about the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
