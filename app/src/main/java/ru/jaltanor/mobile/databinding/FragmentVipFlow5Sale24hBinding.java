/*
 * Binds the fragment_vip_flow5_sale_24h layout to typed references for its fifteen id-bearing
 * views plus the root ConstraintLayout. Callers either inflate the layout, which hands the new
 * root to bind, or pass an existing root straight to bind. bind looks up every view in a fixed
 * order and builds the binding only when all are present; otherwise it throws, naming the first id
 * it could not find. The fields are final, so an instance keeps exactly the views found at bind
 * time.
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

public final class FragmentVipFlow5Sale24hBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before this is
   * ever set.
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
  public final TextViewFsSpan tvBottom4;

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

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentVipFlow5Sale24hBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdv, @NonNull MaterialButton btnVip, @NonNull ImageButton ibClose,
      @NonNull ImageView imageView4, @NonNull LinearLayout llPrice, @NonNull TextViewFsSpan tvBottom1,
      @NonNull TextViewFsSpan tvBottom2, @NonNull TextViewFsSpan tvBottom3,
      @NonNull TextViewFsSpan tvBottom4, @NonNull TextView tvPrice, @NonNull TextView tvPriceSale,
      @NonNull TextViewFsSpan tvTimer, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btnAdv = btnAdv;
    this.btnVip = btnVip;
    this.ibClose = ibClose;
    this.imageView4 = imageView4;
    this.llPrice = llPrice;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvBottom3 = tvBottom3;
    this.tvBottom4 = tvBottom4;
    this.tvPrice = tvPrice;
    this.tvPriceSale = tvPriceSale;
    this.tvTimer = tvTimer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML are not turned into layout
   * params; use the three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static FragmentVipFlow5Sale24hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow5Sale24hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent, yet returns the root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_vip_flow5_sale_24h, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required child under rootView, and rootView itself must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentVipFlow5Sale24hBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the next id before its lookup, so a break leaves id naming the missing
    // view; for example, if btnAdv and btnVip are found but ibClose is not, id holds R.id.ibClose
    // and the remaining lookups are skipped.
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

      id = R.id.tvBottom4;
      TextViewFsSpan tvBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom4 == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new FragmentVipFlow5Sale24hBinding((ConstraintLayout) rootView, btnAdv, btnVip, ibClose,
          imageView4, llPrice, tvBottom1, tvBottom2, tvBottom3, tvBottom4, tvPrice, tvPriceSale,
          tvTimer, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so
    // the NullPointerException reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
