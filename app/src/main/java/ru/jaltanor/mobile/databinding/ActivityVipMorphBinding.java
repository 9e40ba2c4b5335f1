/*
 * Binds the activity_vip_morph layout, giving typed access to its fragment container FrameLayout,
 * left and right image buttons, a spinner RelativeLayout, and a debug LinearLayout and TextView.
 * Either inflate overload inflates the layout unattached, optionally adds it to a parent, then
 * calls bind. bind requires all six children, looked up in the same order as the fields, and
 * constructs the binding only after every lookup succeeds. Fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was made from.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityVipMorphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextView tvDebug;

  private ActivityVipMorphBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageButton ibLeft,
      @NonNull ImageButton ibRight, @NonNull LinearLayout llDebug, @NonNull RelativeLayout spinner,
      @NonNull TextView tvDebug) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.llDebug = llDebug;
    this.spinner = spinner;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMorphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMorphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_morph, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMorphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run top to bottom and the first null breaks out, so only one missing ID is reported;
    // e.g. with spinner and tvDebug both absent, id holds R.id.spinner.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ibLeft;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ibRight;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new ActivityVipMorphBinding((FrameLayout) rootView, fragmentContainer, ibLeft, ibRight,
          llDebug, spinner, tvDebug);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
