/*
 * Binds the three views with ids in the unsubscribe layout under a FrameLayout root. inflate
 * builds the layout, attaches it if asked, and passes it to bind, which checks each id in order
 * and names the first missing one in a NullPointerException.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentUnsubscribeVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnUnsubscribe;

  @NonNull
  public final ImageButton ibClose;

  private FragmentUnsubscribeVipBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnUnsubscribe,
      @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUnsubscribe = btnUnsubscribe;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUnsubscribe;
      MaterialButton btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentUnsubscribeVipBinding((FrameLayout) rootView, btnClose, btnUnsubscribe,
          ibClose);
    }
    // For example, a layout that has btnClose but lacks btnUnsubscribe ends here with id equal to
    // R.id.btnUnsubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
