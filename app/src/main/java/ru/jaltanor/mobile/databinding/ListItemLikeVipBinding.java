/*
 * Gives typed access to a VIP card's views: the imageView12 image, the avatar and a VIP text. Both
 * inflate overloads feed bind, which resolves the three children once and fails with the name of
 * the first missing view.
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

public final class ListItemLikeVipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvVip;

  private ListItemLikeVipBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView12, @NonNull ImageView ivAvatar, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.ivAvatar = ivAvatar;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLikeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLikeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the card itself; a non-null parent only supplies layout
    // params, and attaching below needs one.
    View root = inflater.inflate(R.layout.list_item_like_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLikeVipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the root must be a MaterialCardView for this
      // cast to pass.
      return new ListItemLikeVipBinding((MaterialCardView) rootView, imageView12, ivAvatar, tvVip);
    }
    // id keeps the value set before the failing lookup. For example, a missing tvVip with both
    // images present puts tvVip's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
