/*
 * Gives typed access to the thirteen required views of the fragment_vip_flow4_sale_18h layout.
 * Among them are a LinearLayout, plain TextViews for prices and titles, and four views of the
 * app's TextViewFsSpan type. inflate builds the tree from that layout and delegates to bind; bind
 * can also be given a tree inflated elsewhere. bind checks each id in turn and either returns a
 * fully populated binding or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, which getRoot exposes.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class FragmentVipFlow4Sale18hBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; every public field refers to a view somewhere below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdv;

  @NonNull
  public final MaterialButton btnVip;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextViewFsSpan tvBottom1;

  @NonNull
  public final TextViewFsSpan tvBottom2;

  @NonNull
  public final TextViewFsSpan tvBottom3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSale;

  @NonNull
  public final TextViewFsSpan tvTimer;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Invoked only from bind after all thirteen lookups succeeded, so every field is non-null and,
   * being final, stays bound to the same view.
   */
  private FragmentVipFlow4Sale18hBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdv, @NonNull MaterialButton btnVip, @NonNull ImageButton ibClose,
      @NonNull ImageView imageView4, @NonNull LinearLayout llPrice,
      @NonNull TextViewFsSpan tvBottom1, @NonNull TextViewFsSpan tvBottom2,
      @NonNull TextViewFsSpan tvBottom3, @NonNull TextView tvPrice, @NonNull TextView tvPriceSale,
      @NonNull TextViewFsSpan tvTimer, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnAdv = btnAdv;
    this.btnVip = btnVip;
    this.ibClose = ibClose;
    this.imageView4 = imageView4;
    this.llPrice = llPrice;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvBottom3 = tvBottom3;
    this.tvPrice = tvPrice;
    this.tvPriceSale = tvPriceSale;
    this.tvTimer = tvTimer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipFlow4Sale18hBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to insert getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow4Sale18hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent, which is what
    // bind must receive. The explicit addView then performs the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_flow4_sale_18h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipFlow4Sale18hBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed check jump straight to the error path with id still set to the
    // view that was absent. Example: if tvTimer is missing but the ten views before it exist, the
    // block breaks at tvTimer, tvTitle1 and tvTitle2 are never looked up, and the message names
    // tvTimer.
    missingId: {
      id = R.id.btnAdv;
      MaterialButton btnAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnAdv == null) {
        break missingId;
      }

      id = R.id.btnVip;
      MaterialButton btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvBottom1;
      // findChildViewById is typed by the assignment, so a view under this id that is not a
      // TextViewFsSpan causes a ClassCastException here instead of a null and a break.
      TextViewFsSpan tvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tvBottom2;
      TextViewFsSpan tvBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tvBottom3;
      TextViewFsSpan tvBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom3 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSale;
      TextView tvPriceSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSale == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextViewFsSpan tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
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

      // The root cast is the one check not covered by the labeled block; a non-ConstraintLayout
      // root throws ClassCastException after all children were found.
      return new FragmentVipFlow4Sale18hBinding((ConstraintLayout) rootView, btnAdv, btnVip,
          ibClose, imageView4, llPrice, tvBottom1, tvBottom2, tvBottom3, tvPrice, tvPriceSale,
          tvTimer, tvTitle1, tvTitle2);
    }
    // Converts the numeric id left by the break into its package:id/name resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
