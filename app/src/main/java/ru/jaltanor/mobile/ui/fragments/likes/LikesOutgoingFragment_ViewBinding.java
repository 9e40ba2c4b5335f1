/*
 * Binds the layout views of LikesOutgoingFragment to its fields and routes clicks on the open-feed
 * button to onClickOpenFeed(). unbind() clears those fields again and drops the button's listener.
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

public class LikesOutgoingFragment_ViewBinding implements Unbinder {
  private LikesOutgoingFragment target;

  /**
   * Kept so that unbind() can remove the click listener.
   */
  private View openFeedButton;

  public LikesOutgoingFragment_ViewBinding(final LikesOutgoingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the error
    // names the field or method involved.
    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    target.levPhoto = Utils.findRequiredViewAsType(source, R.id.levPhoto, "field 'levPhoto'", ListEmptyHolder.class);
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    openFeedButton = view;
    // A debouncing listener ignores rapid repeated taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    LikesOutgoingFragment target = this.target;
    // A second call to unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.rlStateList = null;
    target.llStateEmpty = null;
    target.levPhoto = null;

    // The listener is cleared so the button no longer holds a reference to the fragment.
    openFeedButton.setOnClickListener(null);
    openFeedButton = null;
  }
}
