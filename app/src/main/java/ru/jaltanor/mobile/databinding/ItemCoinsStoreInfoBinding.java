/*
 * Binds the item_coins_store_info layout, whose root is a single TextView. getRoot and tvInfo
 * return that same view, so bind needs no child lookup and has no missing-view path.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class ItemCoinsStoreInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvInfo;

  private ItemCoinsStoreInfoBinding(@NonNull TextView rootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinsStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinsStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coins_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinsStoreInfoBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView instead of building a
    // binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvInfo is the root itself; a root of another type throws ClassCastException here.
    TextView tvInfo = (TextView) rootView;

    return new ItemCoinsStoreInfoBinding((TextView) rootView, tvInfo);
  }
}
