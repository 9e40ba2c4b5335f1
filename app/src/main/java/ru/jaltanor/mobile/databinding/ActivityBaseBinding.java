/*
 * Wraps the activity_base layout: a FrameLayout root holding a fragment container and a
 * RelativeLayout named spinnerBase. inflate builds the layout and delegates to bind. bind looks up
 * both views by id and throws, naming the id, if either is missing, so a returned binding always
 * has both fields set.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityBaseBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  public final RelativeLayout spinnerBase;

  private ActivityBaseBinding(FrameLayout rootView,
      FrameLayout fragmentContainer, RelativeLayout spinnerBase) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.spinnerBase = spinnerBase;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseBinding bind(View rootView) {
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The resource id is spinner_base while the field is spinnerBase, so a search for the field
      // name will not find this id in the layout.
      id = R.id.spinner_base;
      RelativeLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout.
      return new ActivityBaseBinding((FrameLayout) rootView, fragmentContainer, spinnerBase);
    }
    // Converts the failed numeric id into its resource name; for example, a missing spinner view
    // yields a message ending in its spinner_base name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
