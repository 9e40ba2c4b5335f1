/*
 * Binds the list_item_vip_tariff_v1 layout, which has the same shape as the plain tariff item plus
 * a fourth TextView, tvPriceWeek. Inflation goes through the three-argument inflate into bind, and
 * bind also works on an already inflated tree. bind checks the four child ids in a fixed order and
 * stops at the first absent one, so a failure reports one id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ListItemVipTariffV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceWeek;

  private ListItemVipTariffV1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBadge, @NonNull TextView tvPeriod, @NonNull TextView tvPrice, @NonNull TextView tvPriceWeek) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvPriceWeek = tvPriceWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVipTariffV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVipTariffV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_vip_tariff_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVipTariffV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when the other three views were all found.
      id = R.id.tvPriceWeek;
      TextView tvPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeek == null) {
        break missingId;
      }

      return new ListItemVipTariffV1Binding((LinearLayout) rootView, tvBadge, tvPeriod, tvPrice, tvPriceWeek);
    }
    // Reached only through a break; id then names the first view, in lookup order, that the tree
    // lacks, for example R.id.tvPeriod when tvBadge exists but tvPeriod does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
