/*
 * Binds the two views that MutualLikesFragment uses, its shimmer list and its empty-state text,
 * from an inflated layout into its fields, and unbind() sets both fields back to null.
 */
package ru.jaltanor.mobile.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import ru.jaltanor.mobile.R;

public class MutualLikesFragment_ViewBinding implements Unbinder {
  private MutualLikesFragment target;

  @UiThread
  public MutualLikesFragment_ViewBinding(MutualLikesFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the given class, so the
    // layout must contain both views.
    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MutualLikesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.mTvEmpty = null;
  }
}
