/*
 * Holds typed references to the views of the list_item_meetings_vip_for_coins layout, whose root
 * is a FrameLayout containing a CardView, a ConstraintLayout, two background images, a Guideline,
 * two text views and an action button. inflate produces the tree, and bind either finds all eight
 * children and returns a binding or throws a NullPointerException naming the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class ListItemMeetingsVipForCoinsBinding implements ViewBinding {
  /**
   * The root FrameLayout; unlike the card bindings, it has no separate public field and is reached
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvRoot;

  /**
   * A Guideline is a View in the tree, so it is looked up and null-checked like the others even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guideShadow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundShadow;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ListItemMeetingsVipForCoinsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ConstraintLayout clRoot,
      @NonNull CardView cvRoot, @NonNull Guideline guideShadow, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackgroundShadow, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clRoot = clRoot;
    this.cvRoot = cvRoot;
    this.guideShadow = guideShadow;
    this.ivBackground = ivBackground;
    this.ivBackgroundShadow = ivBackgroundShadow;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingsVipForCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent non-null, the root gets layout params from it; attaching happens only through
   * addView when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ListItemMeetingsVipForCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_meetings_vip_for_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingsVipForCoinsBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so after a break out of the labeled block it
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.guideShadow;
      Guideline guideShadow = ViewBindings.findChildViewById(rootView, id);
      if (guideShadow == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundShadow;
      ImageView ivBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundShadow == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every lookup has succeeded. A root of
      // another type that still has all eight children passes the checks and then throws
      // ClassCastException.
      return new ListItemMeetingsVipForCoinsBinding((FrameLayout) rootView, btnAction, clRoot, cvRoot, guideShadow,
          ivBackground, ivBackgroundShadow, tvTitle1, tvTitle2);
    }
    // Reached only by a break; getResourceName gives the readable name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
