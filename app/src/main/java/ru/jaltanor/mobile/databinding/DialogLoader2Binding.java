/*
 * Wraps the loader dialog's layout, whose root is a FrameLayout with no child views that need
 * binding. inflate expands R.layout.dialog_loader_2, and bind only checks the root and casts it.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class DialogLoader2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogLoader2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loader_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoader2Binding bind(@NonNull View rootView) {
    // With no children to look up, the only possible failure here is a null root, which is
    // rejected despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new DialogLoader2Binding((FrameLayout) rootView);
  }
}
