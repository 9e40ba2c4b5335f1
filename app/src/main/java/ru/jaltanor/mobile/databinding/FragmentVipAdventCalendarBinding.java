/*
 * Binds the fragment_vip_advent_calendar layout to seven typed fields: two MaterialButtons, two
 * ImageViews, a RecyclerView, a FrameLayout and a TextView. The inflate overloads build the view
 * tree and pass its root to bind, which checks each id in a fixed order and builds the object only
 * when all seven are found. Otherwise bind throws NullPointerException naming the first id that
 * was not found.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentVipAdventCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnVip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final FrameLayout spinnerBase;

  @NonNull
  public final TextView tvText;

  private FragmentVipAdventCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnVip, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvRewards,
      @NonNull FrameLayout spinnerBase, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVip = btnVip;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.rvRewards = rvRewards;
    this.spinnerBase = spinnerBase;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipAdventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the layout's root gets no layout parameters from
    // a parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipAdventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; the root is
    // attached by hand on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_advent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipAdventCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in declaration order, so when several views are absent only the first one
    // reached is reported.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVip;
      MaterialButton btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // The id resource is spinner_base while the field is spinnerBase; a renamed id must be
      // changed in this lookup as well as in the layout.
      id = R.id.spinner_base;
      FrameLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new FragmentVipAdventCalendarBinding((ConstraintLayout) rootView, btnClose, btnVip,
          ivBg, ivLogo, rvRewards, spinnerBase, tvText);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
