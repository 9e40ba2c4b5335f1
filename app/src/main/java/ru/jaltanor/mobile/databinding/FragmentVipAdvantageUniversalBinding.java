/*
 * Wraps the view tree of the fragment_vip_advantage_universal layout in an object whose public
 * final fields point to nine of its descendant views. Either inflate overload builds the tree and
 * passes its root to bind, which looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup has succeeded. A missing child makes bind throw, and so does
 * a root that is not a ConstraintLayout, so a returned instance never holds a null field.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentVipAdvantageUniversalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advantagesVipBadge;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnAdvSkip;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvText;

  private FragmentVipAdvantageUniversalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advantagesVipBadge, @NonNull Button btnAction,
      @NonNull Button btnAdvSkip, @NonNull ImageButton ibClose, @NonNull LinearLayout infoContainer,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearLayout4, @NonNull TextView tvBadge,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.advantagesVipBadge = advantagesVipBadge;
    this.btnAction = btnAction;
    this.btnAdvSkip = btnAdvSkip;
    this.ibClose = ibClose;
    this.infoContainer = infoContainer;
    this.ivIcon = ivIcon;
    this.linearLayout4 = linearLayout4;
    this.tvBadge = tvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipAdvantageUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to take layout parameters from and attaches
    // nothing, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipAdvantageUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, because with true the inflater would return
    // the parent instead of the layout's own root, and bind needs that root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_vip_advantage_universal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipAdvantageUniversalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves the block with id still set to the lookup that failed; if btnAction is
    // absent, for example, id equals R.id.btnAction and btnAdvSkip and the views after it are
    // never searched.
    missingId: {
      id = R.id.advantagesVipBadge;
      // ViewBindings.findChildViewById searches the root's children and their descendants, but not
      // the root itself, and returns null when no view carries the id.
      ImageView advantagesVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesVipBadge == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAdvSkip;
      Button btnAdvSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvSkip == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, after all nine lookups have passed, if the layout's
      // root is some other view type.
      return new FragmentVipAdvantageUniversalBinding((ConstraintLayout) rootView,
          advantagesVipBadge, btnAction, btnAdvSkip, ibClose, infoContainer, ivIcon, linearLayout4,
          tvBadge, tvText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
