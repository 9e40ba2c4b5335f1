/*
 * Binds the item_coins_store_ads layout, whose root is a MaterialCardView, into an object exposing
 * a badge text, a WaitToClickFsButton, a LinearLayout container and two texts. inflate creates the
 * views and calls bind, which looks each child up by id and throws, naming the first one missing.
 * The root is exposed twice, through getRoot and through cardView, and both refer to the same
 * object.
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

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.WaitToClickFsButton;

public final class ItemCoinsStoreAdsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final WaitToClickFsButton btnAdv;

  /**
   * Same instance as rootView, because the card is the layout's root element rather than a child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAsterisk;

  @NonNull
  public final TextView tvTitle;

  private ItemCoinsStoreAdsBinding(@NonNull MaterialCardView rootView, @NonNull TextView badge,
      @NonNull WaitToClickFsButton btnAdv, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout container, @NonNull TextView tvAsterisk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnAdv = btnAdv;
    this.cardView = cardView;
    this.container = container;
    this.tvAsterisk = tvAsterisk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinsStoreAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinsStoreAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the view returned by the inflater is the card itself. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coins_store_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinsStoreAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order; the first null ends the labeled block with id naming that
      // view.
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btnAdv;
      WaitToClickFsButton btnAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnAdv == null) {
        break missingId;
      }

      // No lookup here: the card is the root, so it cannot be missing, and id is left unchanged.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvAsterisk;
      TextView tvAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsterisk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCoinsStoreAdsBinding((MaterialCardView) rootView, badge, btnAdv, cardView,
          container, tvAsterisk, tvTitle);
    }
    // Reached only after a break; getResourceName converts the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
