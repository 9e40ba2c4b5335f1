/*
 * Inflates the promo code QR dialog layout, whose FrameLayout root holds a single ImageView.
 * inflate hands the new root to bind, which either returns a holder with that image or throws a
 * NullPointerException naming the missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

@SuppressWarnings("all")
public final class DialogPromocodeQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQR;

  /**
   * Private, so bind is the only place that creates an instance.
   */
  private DialogPromocodeQrBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQR) {
    this.rootView = rootView;
    this.ivQR = ivQR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromocodeQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromocodeQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promocode_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromocodeQrBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is ivQR.
    missingId: {
      id = R.id.ivQR;
      ImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new DialogPromocodeQrBinding((FrameLayout) rootView, ivQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
