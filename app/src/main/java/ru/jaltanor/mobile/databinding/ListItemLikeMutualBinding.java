/*
 * Gives typed access to the views of a mutual-like card: avatar, online marker, superlike icon,
 * age and name. Both inflate methods end in bind, and bind can also be called on a view inflated
 * elsewhere. It resolves each child once, so later reads of the public fields need no further
 * lookups.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemLikeMutualBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView superlike;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  private ListItemLikeMutualBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivOnline, @NonNull ImageView superlike, @NonNull TextView tvAge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOnline = ivOnline;
    this.superlike = superlike;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLikeMutualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the card gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLikeMutualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params. attachToRoot stays
    // false so the returned view is the card itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.list_item_like_mutual, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLikeMutualBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.superlike;
      ImageView superlike = ViewBindings.findChildViewById(rootView, id);
      if (superlike == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new ListItemLikeMutualBinding((MaterialCardView) rootView, ivAvatar, ivOnline,
          superlike, tvAge, tvName);
    }
    // Only reached through a break, so id still holds the failed lookup. For example, with
    // ivAvatar present and ivOnline absent, the message carries the full resource name of
    // ivOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
