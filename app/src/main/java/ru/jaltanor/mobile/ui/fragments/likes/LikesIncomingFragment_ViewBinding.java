/*
 * Binds LikesIncomingFragment's list, state containers and empty holder by id and sends clicks on
 * btnOpenFeed to onClickOpenFeed. The button view is kept in a field so unbind can remove the
 * listener. unbind then clears the four view fields and must be called at most once.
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

public class LikesIncomingFragment_ViewBinding implements Unbinder {
  private LikesIncomingFragment target;

  /**
   * Holds the btnOpenFeed view so that unbind can detach its click listener.
   */
  private View view7f0a0192;

  public LikesIncomingFragment_ViewBinding(final LikesIncomingFragment target, View source) {
    this.target = target;

    View view;
    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.levPhoto, "field 'emptyHolder'", ListEmptyHolder.class);
    // The button is not stored on the fragment; only its click handler is wired, and the text
    // names the method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    view7f0a0192 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after an accepted one, so
    // onClickOpenFeed is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    LikesIncomingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.rlStateList = null;
    target.llStateEmpty = null;
    target.emptyHolder = null;

    // Detaching the listener releases the fragment reference held by the anonymous listener.
    view7f0a0192.setOnClickListener(null);
    view7f0a0192 = null;
  }
}
