/*
 * Binds the packs_meetings_booster_popup layout, for which this class exposes no child views, so
 * the binding holds only the root LinearLayout. inflate builds the tree and passes it to bind,
 * which performs no lookups and simply wraps the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class PacksMeetingsBoosterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PacksMeetingsBoosterPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacksMeetingsBoosterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacksMeetingsBoosterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.packs_meetings_booster_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacksMeetingsBoosterPopupBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only test bind makes before the cast; a null
    // view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PacksMeetingsBoosterPopupBinding((LinearLayout) rootView);
  }
}
