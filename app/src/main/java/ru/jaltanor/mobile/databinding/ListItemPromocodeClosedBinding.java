/*
 * Binds the closed promo-code card: a MaterialCardView root with a ConstraintLayout Barrier, a
 * MaterialButton, a logo ImageView and five TextViews. inflate parses the layout and delegates to
 * bind. bind resolves the eight children in declaration order and either returns a binding holding
 * all of them or throws for the first one missing. Holders can then fill texts and handle btnGet
 * without further lookups.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ListItemPromocodeClosedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than showing content.
   * bind still requires it to exist, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final MaterialButton btnGet;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ListItemPromocodeClosedBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierHeader, @NonNull MaterialButton btnGet, @NonNull ImageView ivLogo,
      @NonNull TextView tvAdditional, @NonNull TextView tvExp, @NonNull TextView tvSubTitle,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.btnGet = btnGet;
    this.ivLogo = ivLogo;
    this.tvAdditional = tvAdditional;
    this.tvExp = tvExp;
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
  public static ListItemPromocodeClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromocodeClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true the root is
    // added explicitly below, which throws if the parent is null.
    View root = inflater.inflate(R.layout.list_item_promocode_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromocodeClosedBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    // The lookups run barrierHeader, btnGet, ivLogo, tvAdditional, tvExp, tvSubTitle, tvText,
    // tvTitle. If tvExp and tvTitle were both absent, the break after tvExp would leave id at
    // R.id.tvExp, and tvTitle would never be searched or reported.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      // A child is found at any depth below the root and regardless of its visibility. Only an id
      // that is missing from the tree fails.
      id = R.id.btnGet;
      MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // The root is cast only here, after all eight lookups succeed. A root that is not a
      // MaterialCardView therefore fails with ClassCastException rather than the missing-view
      // message.
      return new ListItemPromocodeClosedBinding((MaterialCardView) rootView, barrierHeader, btnGet,
          ivLogo, tvAdditional, tvExp, tvSubTitle, tvText, tvTitle);
    }
    // getResourceName gives the full name of the failing id, and that name becomes the only detail
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
