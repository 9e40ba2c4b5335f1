/*
 * Binds the store layout: a ConstraintLayout root holding a Guideline, a nested ConstraintLayout,
 * a FrameLayout, an ImageButton and two StoreTabButtonView children. inflate produces the root and
 * passes it to bind, which requires all six children and throws with the first missing ID
 * otherwise. The private constructor sets each field once.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.StoreTabButtonView;

public final class FragmentStoreRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline center;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The view under this ID must be a StoreTabButtonView; the lookup result is cast to the field's
   * type, so a view of another class fails when it is assigned.
   */
  @NonNull
  public final StoreTabButtonView tabFm;

  @NonNull
  public final StoreTabButtonView tabPoints;

  private FragmentStoreRootBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline center,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout container,
      @NonNull ImageButton ibBack, @NonNull StoreTabButtonView tabFm,
      @NonNull StoreTabButtonView tabPoints) {
    this.rootView = rootView;
    this.center = center;
    this.clTop = clTop;
    this.container = container;
    this.ibBack = ibBack;
    this.tabFm = tabFm;
    this.tabPoints = tabPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params,
    // and the addView below becomes the only place the root is attached.
    View root = inflater.inflate(R.layout.fragment_store_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreRootBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // If only container is missing, center and clTop are found, id becomes R.id.container, the
    // lookup returns null, and the break skips the constructor.
    missingId: {
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.clTop;
      // The search starts at rootView and covers each child's whole subtree, so this view may be
      // nested at any depth below the root.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tabFm;
      StoreTabButtonView tabFm = ViewBindings.findChildViewById(rootView, id);
      if (tabFm == null) {
        break missingId;
      }

      id = R.id.tabPoints;
      StoreTabButtonView tabPoints = ViewBindings.findChildViewById(rootView, id);
      if (tabPoints == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentStoreRootBinding((ConstraintLayout) rootView, center, clTop, container,
          ibBack, tabFm, tabPoints);
    }
    // id still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
