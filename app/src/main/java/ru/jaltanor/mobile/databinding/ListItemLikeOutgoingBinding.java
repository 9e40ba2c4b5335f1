/*
 * Gives typed access to the views of an outgoing-like card: avatar, online marker, superlike icon,
 * name and age, plus a buy row made of a LinearLayout, a TextView and a Button. Either inflate
 * overload passes the inflated root to bind, which fetches all eight children once and hands them
 * to the private constructor. The public fields then stay fixed for the object's life.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemLikeOutgoingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final ImageView superlike;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  private ListItemLikeOutgoingBinding(@NonNull MaterialCardView rootView, @NonNull Button btnBuy,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivOnline, @NonNull LinearLayout llBuy,
      @NonNull ImageView superlike, @NonNull TextView tvAge, @NonNull TextView tvBuy,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivAvatar = ivAvatar;
    this.ivOnline = ivOnline;
    this.llBuy = llBuy;
    this.superlike = superlike;
    this.tvAge = tvAge;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLikeOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLikeOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the card root even when a parent is
    // given; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_like_outgoing, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLikeOutgoingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order from btnBuy to tvName, and each null breaks out before the
    // constructor. When several views are absent, only the earliest one in this order is named.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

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

      id = R.id.llBuy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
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

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a MaterialCardView or the
      // cast throws.
      return new ListItemLikeOutgoingBinding((MaterialCardView) rootView, btnBuy, ivAvatar,
          ivOnline, llBuy, superlike, tvAge, tvBuy, tvName);
    }
    // id is the id of the lookup that broke out. For example, it is R.id.llBuy when btnBuy,
    // ivAvatar and ivOnline were found but llBuy was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
