/*
 * Connects the fragment to its inflated layout. The constructor looks up four views by id, each of
 * which must exist with the expected type, and wires the open-feed button to onClickOpenFeed.
 * unbind reverses this by clearing the fragment's view fields and the button's listener, and works
 * only once per binding.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.ListEmptyHolder;

public class LikesMutualFragment_ViewBinding implements Unbinder {
  private LikesMutualFragment target;

  private View btnOpenFeedView;

  public LikesMutualFragment_ViewBinding(LikesMutualFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing from the layout or its view is
    // of another type.
    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.levPhoto, "field 'emptyHolder'", ListEmptyHolder.class);
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    btnOpenFeedView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap opens the feed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    LikesMutualFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.rlStateList = null;
    target.llStateEmpty = null;
    target.emptyHolder = null;

    btnOpenFeedView.setOnClickListener(null);
    btnOpenFeedView = null;
  }
}
