/*
 * Binds the item_store_vip_morph layout: a ConstraintLayout root with four required children,
 * background, button, title1 and title2. inflate creates the view tree and hands it to bind, which
 * may also be applied to an existing tree. bind either returns a binding with all four fields set
 * or throws a NullPointerException for the first absent id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * The private constructor makes bind the sole way to obtain an instance.
 */
public final class ItemStoreVipMorphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so the layout may use any View subclass for this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ItemStoreVipMorphBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull Button button, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVipMorphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVipMorphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams for the root during inflation. Attaching happens through
    // addView below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_vip_morph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If title1 is missing, background and button are found first, id is R.id.title1 at the break,
   * and title2 is never looked up. Once all four are found, they are passed to the constructor in
   * the same order as the fields.
   */
  @NonNull
  public static ItemStoreVipMorphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ItemStoreVipMorphBinding((ConstraintLayout) rootView, background, button, title1, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
