/*
 * Binds the popup_fs_bottom_navigation_menu layout, giving typed access to its LinearLayout root,
 * a FrameLayout and an ImageView for a tab icon. inflate creates the tree and hands it to bind,
 * which resolves each child by id in turn and throws with the resource name of the first one
 * absent. bind does not check how the two children are nested relative to each other.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class PopupFsBottomNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTabIcon;

  @NonNull
  public final ImageView ivTabIcon;

  private PopupFsBottomNavigationMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTabIcon, @NonNull ImageView ivTabIcon) {
    this.rootView = rootView;
    this.flTabIcon = flTabIcon;
    this.ivTabIcon = ivTabIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFsBottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFsBottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_fs_bottom_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFsBottomNavigationMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.flTabIcon;
      // The generic lookup result is assigned straight to FrameLayout, so a view with this id of
      // another type fails at this assignment with a ClassCastException rather than at the null
      // check.
      FrameLayout flTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (flTabIcon == null) {
        break missingId;
      }

      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      return new PopupFsBottomNavigationMenuBinding((LinearLayout) rootView, flTabIcon, ivTabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
