/*
 * Assigns IncomingLikesFragment's list and empty-text views from the inflated layout and clears
 * them on unbind. The two lookups throw if an id is missing or has the wrong type. A second unbind
 * throws because the target reference is cleared on the first.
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

public class IncomingLikesFragment_ViewBinding implements Unbinder {
  private IncomingLikesFragment target;

  @UiThread
  public IncomingLikesFragment_ViewBinding(IncomingLikesFragment target, View source) {
    this.target = target;

    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingLikesFragment target = this.target;
    // Clearing the target first makes any repeat unbind fail here before touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.mTvEmpty = null;
  }
}
