/*
 * Binds the fragment_vip_for_coins layout to typed references for its eight id-bearing views and
 * the root ConstraintLayout. inflate creates the view tree and passes its root to bind, and bind
 * also accepts a root inflated elsewhere. Views are looked up in declaration order, and the first
 * one not found stops the search and raises an exception naming its id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentVipForCoinsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * A Guideline only positions other views in a ConstraintLayout and draws nothing, but it still
   * has an id and is required like the rest.
   */
  @NonNull
  public final Guideline guideShadow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundShadow;

  @NonNull
  public final RecyclerView rvVips;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Reachable only through bind, after all eight lookups returned non-null views.
   */
  private FragmentVipForCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull Guideline guideShadow, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackgroundShadow, @NonNull RecyclerView rvVips,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.close = close;
    this.guideShadow = guideShadow;
    this.ivBackground = ivBackground;
    this.ivBackgroundShadow = ivBackgroundShadow;
    this.rvVips = rvVips;
    this.tvInfo = tvInfo;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipForCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipForCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; attaching happens separately so that
    // bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_vip_for_coins, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipForCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so breaking out leaves it at the missing view; for
    // instance, if close, guideShadow and ivBackground exist but ivBackgroundShadow does not, the
    // exception names ivBackgroundShadow and rvVips and later views are never searched.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideShadow;
      Guideline guideShadow = ViewBindings.findChildViewById(rootView, id);
      if (guideShadow == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundShadow;
      ImageView ivBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundShadow == null) {
        break missingId;
      }

      id = R.id.rvVips;
      RecyclerView rvVips = ViewBindings.findChildViewById(rootView, id);
      if (rvVips == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragmentVipForCoinsBinding((ConstraintLayout) rootView, close, guideShadow,
          ivBackground, ivBackgroundShadow, rvVips, tvInfo, tvTitle1, tvTitle2);
    }
    // Converts the id to its full resource name so the message identifies the missing view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
