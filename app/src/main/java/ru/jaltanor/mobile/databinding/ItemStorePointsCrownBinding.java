/*
 * Wraps the item_store_points_crown layout. Its root, a CrownTopUpCardView, is the only bound
 * view, so there are no child fields and bind does no id lookups.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.crown.CrownTopUpCardView;

public final class ItemStorePointsCrownBinding implements ViewBinding {
  @NonNull
  private final CrownTopUpCardView rootView;

  private ItemStorePointsCrownBinding(@NonNull CrownTopUpCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CrownTopUpCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePointsCrownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePointsCrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_points_crown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePointsCrownBinding bind(@NonNull View rootView) {
    // The explicit test turns a null argument into a NullPointerException with message rootView. A
    // non-null root that is not a CrownTopUpCardView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStorePointsCrownBinding((CrownTopUpCardView) rootView);
  }
}
