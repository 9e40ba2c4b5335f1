/*
 * Binds the fragment_vip_flow1_sale layout to fourteen public final fields, including four of type
 * TextViewFsSpan alongside standard buttons, images and text views. inflate creates the view tree
 * from the layout and hands its root to bind, which resolves every id in declaration order and
 * passes the results to the private constructor. The first id that cannot be found stops bind with
 * a NullPointerException carrying that id's resource name, so callers get either a fully populated
 * binding or an exception. getRoot returns the ConstraintLayout that bind received.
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

/**
 * Holds only view references fixed at construction; nothing here changes after bind returns.
 */
public final class FragmentVipFlow1SaleBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so instances come only from bind, called directly or through inflate, once all
   * fourteen views have been found.
   */
  private FragmentVipFlow1SaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdv, @NonNull MaterialButton btnVip,
      @NonNull ImageButton ibClose, @NonNull ImageView imageView4, @NonNull LinearLayout llPrice,
      @NonNull TextViewFsSpan tvBottom1, @NonNull TextViewFsSpan tvBottom2,
      @NonNull TextViewFsSpan tvBottom3, @NonNull TextView tvPrice, @NonNull TextView tvPriceSale,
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

  @NonNull
  public static FragmentVipFlow1SaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow1SaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's own root, which bind
    // needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_vip_flow1_sale, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipFlow1SaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If every view through tvBottom3 is present but tvPrice is not, the break leaves id equal to
    // R.id.tvPrice, and the views from tvPriceSale onward are never searched.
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
      // The found view's type is taken from the variable, so a view with this id that is not a
      // TextViewFsSpan causes ClassCastException here instead of a null result.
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root cast happens after all fourteen lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentVipFlow1SaleBinding((ConstraintLayout) rootView, btnAdv, btnVip, ibClose,
          imageView4, llPrice, tvBottom1, tvBottom2, tvBottom3, tvPrice, tvPriceSale, tvTimer,
          tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName turns the last id tried into its full resource name, so the message
    // identifies the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
