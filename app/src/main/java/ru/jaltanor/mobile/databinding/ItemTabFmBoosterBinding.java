/*
 * Binds the item_tab_fm_booster layout, whose MaterialCardView root holds nine required children:
 * five text views, a button, two image views and a FrameLayout named blocking. Each inflate
 * overload builds the tree and passes it to bind, which checks the nine ids one by one. bind
 * builds the binding only when all nine are present. The first absent id aborts it with a
 * NullPointerException that names it.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

/**
 * Only bind creates instances, so every field is set to a view that was found under the root.
 */
public final class ItemTabFmBoosterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badge;

  /**
   * Typed as FrameLayout; blockingText is looked up by its own id and does not depend on this
   * field.
   */
  @NonNull
  public final FrameLayout blocking;

  @NonNull
  public final TextView blockingText;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView countSale;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSpasibo;

  @NonNull
  public final TextView priceSale;

  @NonNull
  public final TextView title;

  private ItemTabFmBoosterBinding(@NonNull MaterialCardView rootView, @NonNull TextView badge, @NonNull FrameLayout blocking, @NonNull TextView blockingText, @NonNull Button button, @NonNull TextView countSale, @NonNull ImageView icon, @NonNull ImageView ivSpasibo, @NonNull TextView priceSale, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.blocking = blocking;
    this.blockingText = blockingText;
    this.button = button;
    this.countSale = countSale;
    this.icon = icon;
    this.ivSpasibo = ivSpasibo;
    this.priceSale = priceSale;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the MaterialCardView root directly, so card-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static ItemTabFmBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabFmBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams only, then attaches through addView when asked. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_fm_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if ivSpasibo is missing,
   * badge, blocking, blockingText, button, countSale and icon are found, id is left at
   * R.id.ivSpasibo, and priceSale and title are skipped.
   */
  @NonNull
  public static ItemTabFmBoosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.blocking;
      FrameLayout blocking = ViewBindings.findChildViewById(rootView, id);
      if (blocking == null) {
        break missingId;
      }

      id = R.id.blockingText;
      TextView blockingText = ViewBindings.findChildViewById(rootView, id);
      if (blockingText == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.countSale;
      TextView countSale = ViewBindings.findChildViewById(rootView, id);
      if (countSale == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivSpasibo;
      ImageView ivSpasibo = ViewBindings.findChildViewById(rootView, id);
      if (ivSpasibo == null) {
        break missingId;
      }

      id = R.id.priceSale;
      TextView priceSale = ViewBindings.findChildViewById(rootView, id);
      if (priceSale == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens last, so a root of another class throws
      // ClassCastException even though every child was found.
      return new ItemTabFmBoosterBinding((MaterialCardView) rootView, badge, blocking, blockingText, button, countSale, icon, ivSpasibo, priceSale, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
