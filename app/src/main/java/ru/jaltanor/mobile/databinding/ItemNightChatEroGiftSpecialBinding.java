/*
 * Holds typed references to the views of the item_night_chat_ero_gift_special layout, a
 * MaterialCardView root with an image and several text children. inflate passes the new root to
 * bind, which looks up each child by id in field order. bind throws a NullPointerException with
 * the resource name of the first view it cannot find; otherwise it returns a holder with final
 * fields. The root card is exposed through both getRoot and mcvBuyAll.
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

public final class ItemNightChatEroGiftSpecialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final MaterialCardView mcvBuyAll;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  private ItemNightChatEroGiftSpecialBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPhotos, @NonNull MaterialCardView mcvBuyAll, @NonNull TextView tvBadge,
      @NonNull TextView tvInfo, @NonNull TextView tvOpen, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOld) {
    this.rootView = rootView;
    this.ivPhotos = ivPhotos;
    this.mcvBuyAll = mcvBuyAll;
    this.tvBadge = tvBadge;
    this.tvInfo = tvInfo;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatEroGiftSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroGiftSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached by the inflater.
    // Attaching happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_night_chat_ero_gift_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroGiftSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPhotos;
      ImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      // The root card serves as mcvBuyAll, so there is no search and no null check. A root of
      // another class fails right here with a ClassCastException.
      MaterialCardView mcvBuyAll = (MaterialCardView) rootView;

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mcvBuyAll, so both fields point to one card.
      // Anything set through one of them shows through the other.
      return new ItemNightChatEroGiftSpecialBinding((MaterialCardView) rootView, ivPhotos,
          mcvBuyAll, tvBadge, tvInfo, tvOpen, tvPrice, tvPriceOld);
    }
    // The id reached here is the last one assigned before the break. If tvOpen is missing, the
    // message names tvOpen even though tvPrice and tvPriceOld were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
