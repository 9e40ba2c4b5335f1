/*
 * Wraps the activity_advent_calendar layout, whose root view is itself the container. For that
 * reason bind does no child lookups: it only checks for null and casts the root. inflate creates
 * the layout and optionally attaches it before binding.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class ActivityAdventCalendarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivityAdventCalendarBinding(FrameLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAdventCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdventCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_advent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdventCalendarBinding bind(View rootView) {
    // Without this check a null root would be cast silently, producing a binding whose fields are
    // all null; the check instead throws at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same object, because the layout's root carries the container
    // id.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityAdventCalendarBinding((FrameLayout) rootView, container);
  }
}
