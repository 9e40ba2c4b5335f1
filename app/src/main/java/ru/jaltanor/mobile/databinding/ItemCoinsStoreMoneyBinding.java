/*
 * Binds the item_coins_store_money layout, a MaterialCardView root with a buy button, a
 * LinearLayout container and four texts, into an object with typed fields. inflate creates the
 * view tree and passes it to bind, which looks up each child by id in turn and throws, naming the
 * first one missing. cardView and getRoot give back the same card, since the card is the layout
 * root.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ItemCoinsStoreMoneyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvCountSale;

  @NonNull
  public final TextView tvPriceSale;

  @NonNull
  public final TextView tvTitle;

  private ItemCoinsStoreMoneyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBuy, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout container, @NonNull TextView tvBadge, @NonNull TextView tvCountSale,
      @NonNull TextView tvPriceSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cardView = cardView;
    this.container = container;
    this.tvBadge = tvBadge;
    this.tvCountSale = tvCountSale;
    this.tvPriceSale = tvPriceSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinsStoreMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinsStoreMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coins_store_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinsStoreMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If btnBuy is missing, the break happens with id still holding R.id.btnBuy, so the message
      // names btnBuy and the later views are never checked.
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // The card needs no lookup because it is rootView; id is left unchanged here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvCountSale;
      TextView tvCountSale = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSale == null) {
        break missingId;
      }

      id = R.id.tvPriceSale;
      TextView tvPriceSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemCoinsStoreMoneyBinding((MaterialCardView) rootView, btnBuy, cardView, container,
          tvBadge, tvCountSale, tvPriceSale, tvTitle);
    }
    // Reached only by a break; the resource name of the stored id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
