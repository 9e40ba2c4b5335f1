/*
 * Holds typed references to the nine named views of the activity_applovinmax_native layout, whose
 * root is a RelativeLayout. An instance comes from inflate, which builds the layout and calls
 * bind, or from bind on a view that is already inflated. bind looks up each view by id in a fixed
 * order and stops at the first one missing, throwing an exception that names that id. After a
 * successful bind every public field is non-null, so callers can use them without checks.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityApplovinmaxNativeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is the concrete RelativeLayout
   * rather than a plain View.
   */
  private final RelativeLayout rootView;

  public final FrameLayout adContainer;

  public final ImageView ivBackground;

  public final ImageView ivClose;

  public final LinearLayout llClose;

  public final LinearLayout llOverlay;

  public final RelativeLayout llTop;

  public final TextView tvDisable;

  public final TextView tvOverlayTimer;

  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private ActivityApplovinmaxNativeBinding(RelativeLayout rootView,
      FrameLayout adContainer, ImageView ivBackground, ImageView ivClose,
      LinearLayout llClose, LinearLayout llOverlay, RelativeLayout llTop,
      TextView tvDisable, TextView tvOverlayTimer, TextView tvTimer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llOverlay = llOverlay;
    this.llTop = llTop;
    this.tvDisable = tvDisable;
    this.tvOverlayTimer = tvOverlayTimer;
    this.tvTimer = tvTimer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityApplovinmaxNativeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is laid out without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityApplovinmaxNativeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that root is the layout's own top view; it is added to
    // parent by hand afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_applovinmax_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApplovinmaxNativeBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id holds the first missing view. For
    // example, if the first five views are found and llTop is absent, the lookups for tvDisable,
    // tvOverlayTimer and tvTimer are skipped and the error names R.id.llTop.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llOverlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tvOverlayTimer;
      TextView tvOverlayTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayTimer == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityApplovinmaxNativeBinding((RelativeLayout) rootView, adContainer,
          ivBackground, ivClose, llClose, llOverlay, llTop, tvDisable, tvOverlayTimer, tvTimer);
    }
    // Only reached by a break out of the block; the resource name is looked up so the
    // NullPointerException message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
