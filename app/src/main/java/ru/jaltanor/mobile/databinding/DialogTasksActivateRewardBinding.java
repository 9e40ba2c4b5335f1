/*
 * Holds typed references to the views of the dialog_tasks_activate_reward layout: a button, two
 * images, a linear layout and three text views under a FrameLayout root. Both inflate overloads
 * end in bind, and callers may also pass an already inflated view to bind directly. bind resolves
 * every required child by id before it calls the private constructor, so a returned instance never
 * holds a null field. A missing child ends in a NullPointerException instead.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogTasksActivateRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llCircleContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvTitle;

  private DialogTasksActivateRewardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRewardIcon, @NonNull LinearLayout llCircleContent,
      @NonNull TextView tvInfo, @NonNull TextView tvRewardName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.ivLogo = ivLogo;
    this.ivRewardIcon = ivRewardIcon;
    this.llCircleContent = llCircleContent;
    this.tvInfo = tvInfo;
    this.tvRewardName = tvRewardName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTasksActivateRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTasksActivateRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the value returned is the layout's own root, which bind needs;
    // a given parent only supplies layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_tasks_activate_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTasksActivateRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, with ivLogo absent the message ends in the resource name of ivLogo, in
    // package:id/ivLogo form.
    missingId: {
      id = R.id.btnActivate;
      // Each lookup searches the children of rootView. A view that has this id but another class
      // fails the assignment with ClassCastException, not the missing-view exception.
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.llCircleContent;
      LinearLayout llCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (llCircleContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRewardName;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new DialogTasksActivateRewardBinding((FrameLayout) rootView, btnActivate, ivLogo,
          ivRewardIcon, llCircleContent, tvInfo, tvRewardName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
