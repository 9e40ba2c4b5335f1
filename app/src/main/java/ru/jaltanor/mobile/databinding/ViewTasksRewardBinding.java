/*
 * Binds the seven views of the view_tasks_reward layout to typed fields: a reward action button, a
 * circle frame, two image views, a content row, a name label and a line view. inflate attaches the
 * layout's views directly to the supplied parent, then calls bind on that same parent, so the
 * parent is the root that getRoot returns. bind resolves every id under the root in field order
 * and constructs the holder only when all seven are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class ViewTasksRewardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnRewardAction;

  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final LinearLayout llCircleContent;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final View vLine;

  private ViewTasksRewardBinding(@NonNull View rootView, @NonNull MaterialButton btnRewardAction,
      @NonNull FrameLayout flCircle, @NonNull ImageView ivBlocked, @NonNull ImageView ivRewardIcon,
      @NonNull LinearLayout llCircleContent, @NonNull TextView tvRewardName, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnRewardAction = btnRewardAction;
    this.flCircle = flCircle;
    this.ivBlocked = ivBlocked;
    this.ivRewardIcon = ivRewardIcon;
    this.llCircleContent = llCircleContent;
    this.tvRewardName = tvRewardName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTasksRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the views would have nowhere to attach and bind would have no root, so null
    // is rejected with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent rather than to a new root, and bind then searches for the ids
    // inside parent, the same view that getRoot returns.
    inflater.inflate(R.layout.view_tasks_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTasksRewardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block knows which id failed.
    int id;
    // Lookups run in the order btnRewardAction, flCircle, ivBlocked, ivRewardIcon,
    // llCircleContent, tvRewardName, vLine. If both flCircle and vLine are missing, only flCircle
    // is reported, because the first null breaks out immediately.
    missingId: {
      id = R.id.btnRewardAction;
      MaterialButton btnRewardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardAction == null) {
        break missingId;
      }

      id = R.id.flCircle;
      FrameLayout flCircle = ViewBindings.findChildViewById(rootView, id);
      if (flCircle == null) {
        break missingId;
      }

      id = R.id.ivBlocked;
      ImageView ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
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

      id = R.id.tvRewardName;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as a plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewTasksRewardBinding(rootView, btnRewardAction, flCircle, ivBlocked, ivRewardIcon,
          llCircleContent, tvRewardName, vLine);
    }
    // Converts the failing id to its resource name for the message, for example the name of
    // R.id.tvRewardName when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
