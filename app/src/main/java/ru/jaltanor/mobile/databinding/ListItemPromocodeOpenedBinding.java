/*
 * Binds the opened promo-code card: a MaterialCardView root holding a Barrier, three
 * MaterialButtons, an ImageButton, a logo, a LinearLayout and six TextViews. Each path goes
 * through bind, which resolves the thirteen children in declaration order. bind throws a
 * NullPointerException naming the first one absent; otherwise it hands all of them to the
 * constructor, so a holder can set the code text and button handlers directly.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemPromocodeOpenedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The Barrier is a ConstraintLayout positioning helper rather than content, but it is still one
   * of the required ids.
   */
  @NonNull
  public final Barrier barrierHeader;

  /**
   * All three use buttons are required by bind even if the layout shows only some of them, because
   * hidden views are still found by the lookup.
   */
  @NonNull
  public final MaterialButton btnUse;

  @NonNull
  public final MaterialButton btnUseQr;

  @NonNull
  public final MaterialButton btnUseQrSmall;

  @NonNull
  public final ImageButton ibCopy;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Children nested inside llPromoCode, such as tvPromoCode if it sits there, are still found,
   * because the lookup searches the root's entire subtree.
   */
  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ListItemPromocodeOpenedBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierHeader, @NonNull MaterialButton btnUse,
      @NonNull MaterialButton btnUseQr, @NonNull MaterialButton btnUseQrSmall,
      @NonNull ImageButton ibCopy, @NonNull ImageView ivLogo, @NonNull LinearLayout llPromoCode,
      @NonNull TextView tvAdditional, @NonNull TextView tvExp, @NonNull TextView tvPromoCode,
      @NonNull TextView tvSubTitle, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.btnUse = btnUse;
    this.btnUseQr = btnUseQr;
    this.btnUseQrSmall = btnUseQrSmall;
    this.ibCopy = ibCopy;
    this.ivLogo = ivLogo;
    this.llPromoCode = llPromoCode;
    this.tvAdditional = tvAdditional;
    this.tvExp = tvExp;
    this.tvPromoCode = tvPromoCode;
    this.tvSubTitle = tvSubTitle;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromocodeOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromocodeOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. Attaching is separate and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_promocode_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromocodeOpenedBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    // Lookups follow the field order, from barrierHeader through tvTitle. For example, if
    // tvPromoCode and tvTitle are both missing, the break after tvPromoCode leaves id at
    // R.id.tvPromoCode. The remaining three lookups never run, and only tvPromoCode is named.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.btnUse;
      MaterialButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.btnUseQr;
      MaterialButton btnUseQr = ViewBindings.findChildViewById(rootView, id);
      if (btnUseQr == null) {
        break missingId;
      }

      id = R.id.btnUseQrSmall;
      MaterialButton btnUseQrSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnUseQrSmall == null) {
        break missingId;
      }

      // Each step reassigns id before searching, so at any break id names exactly the view whose
      // lookup just returned null.
      id = R.id.ibCopy;
      ImageButton ibCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibCopy == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes after every child lookup, so a root of the wrong type
      // shows up only when all thirteen ids resolve.
      return new ListItemPromocodeOpenedBinding((MaterialCardView) rootView, barrierHeader, btnUse,
          btnUseQr, btnUseQrSmall, ibCopy, ivLogo, llPromoCode, tvAdditional, tvExp, tvPromoCode,
          tvSubTitle, tvText, tvTitle);
    }
    // This line is reachable only through a break, never after a successful return. The message
    // carries the full resource name of the single failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
