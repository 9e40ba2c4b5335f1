/*
 * Holds typed references to the 18 views with ids in the tasks layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind, which checks that
 * each id exists in a fixed order and then builds the object. If any lookup fails, no instance is
 * created and the first missing id is reported by resource name. Callers reach the layout through
 * getRoot and the public final fields.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.jaltanor.mobile.R;

public final class FragmentTasksBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it receives to ConstraintLayout, so
   * that has to be the root's type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field comes from a lookup in bind that was checked against null before the
   * constructor ran, so all of them are non-null for the life of the instance.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPattern;

  @NonNull
  public final ImageView ivTopCats;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llRewardsCompleted;

  @NonNull
  public final LinearLayout llSubscribeUpdates;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final FrameLayout spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchMaterial switchSubscribeUpdates;

  @NonNull
  public final TextView tvRewardsReceivedInfo;

  @NonNull
  public final TextView tvSubscribeUpdates;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which is what ensures the non-null fields.
   */
  private FragmentTasksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBgTop, @NonNull ImageView ivInfo,
      @NonNull ImageView ivPattern, @NonNull ImageView ivTopCats, @NonNull LinearLayout llRewards,
      @NonNull LinearLayout llRewardsCompleted, @NonNull LinearLayout llSubscribeUpdates,
      @NonNull RecyclerView rvTasks, @NonNull NestedScrollView scroll,
      @NonNull FrameLayout spinner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwitchMaterial switchSubscribeUpdates, @NonNull TextView tvRewardsReceivedInfo,
      @NonNull TextView tvSubscribeUpdates, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivArrow = ivArrow;
    this.ivBgTop = ivBgTop;
    this.ivInfo = ivInfo;
    this.ivPattern = ivPattern;
    this.ivTopCats = ivTopCats;
    this.llRewards = llRewards;
    this.llRewardsCompleted = llRewardsCompleted;
    this.llSubscribeUpdates = llSubscribeUpdates;
    this.rvTasks = rvTasks;
    this.scroll = scroll;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.switchSubscribeUpdates = switchSubscribeUpdates;
    this.tvRewardsReceivedInfo = tvRewardsReceivedInfo;
    this.tvSubscribeUpdates = tvSubscribeUpdates;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching happens separately below,
    // based on the flag.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last assigned value, the id that failed, can
    // still be read after a break.
    int id;
    // Lookups run in the order the fields are declared; any null leaves the block at once, so
    // later ids are never searched.
    missingId: {
      id = R.id.ibBack;
      // For example, if ibBack is absent, the break happens here with id equal to R.id.ibBack, and
      // that name goes into the exception.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivPattern;
      ImageView ivPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivPattern == null) {
        break missingId;
      }

      id = R.id.ivTopCats;
      ImageView ivTopCats = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCats == null) {
        break missingId;
      }

      id = R.id.llRewards;
      LinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.llRewardsCompleted;
      LinearLayout llRewardsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsCompleted == null) {
        break missingId;
      }

      id = R.id.llSubscribeUpdates;
      LinearLayout llSubscribeUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeUpdates == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The view with this id must be a FrameLayout or a subclass of it, because the result is
      // assigned to a FrameLayout variable.
      FrameLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switchSubscribeUpdates;
      // The type is checked the same way, so a plain framework Switch with this id would fail the
      // assignment.
      SwitchMaterial switchSubscribeUpdates = ViewBindings.findChildViewById(rootView, id);
      if (switchSubscribeUpdates == null) {
        break missingId;
      }

      id = R.id.tvRewardsReceivedInfo;
      TextView tvRewardsReceivedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsReceivedInfo == null) {
        break missingId;
      }

      id = R.id.tvSubscribeUpdates;
      TextView tvSubscribeUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeUpdates == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all 18 lookups succeeded; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new FragmentTasksBinding((ConstraintLayout) rootView, ibBack, ivArrow, ivBgTop, ivInfo,
          ivPattern, ivTopCats, llRewards, llRewardsCompleted, llSubscribeUpdates, rvTasks, scroll,
          spinner, swipeRefresh, switchSubscribeUpdates, tvRewardsReceivedInfo, tvSubscribeUpdates,
          tvSubtitle, tvTitle);
    }
    // Turns the remembered numeric id into its resource name so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and from both inflate methods, which call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
