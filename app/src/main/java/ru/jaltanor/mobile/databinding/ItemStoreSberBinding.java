/*
 * Binds the item_store_sber layout, a LinearLayout root with one required TextView, tvSberText.
 * Both inflate overloads end in bind, which either finds that single child by id or throws a
 * NullPointerException that names it.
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

public final class ItemStoreSberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSberText;

  private ItemStoreSberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSberText) {
    this.rootView = rootView;
    this.tvSberText = tvSberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attachToParent is true. parent only supplies
    // LayoutParams here, and the next lines add the root, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_store_sber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, id can only hold R.id.tvSberText when the throw is reached. The root is
   * cast to LinearLayout only after that lookup succeeds.
   */
  @NonNull
  public static ItemStoreSberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvSberText;
      TextView tvSberText = ViewBindings.findChildViewById(rootView, id);
      if (tvSberText == null) {
        break missingId;
      }

      return new ItemStoreSberBinding((LinearLayout) rootView, tvSberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
