/*
 * Looks up the fragment's list view, its four state containers and three buttons in the inflated
 * layout. It assigns the views to the fragment's fields and routes button clicks to its handler
 * methods. unbind later clears all of this.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import ru.jaltanor.mobile.R;

public class LikesIncomingFragment_ViewBinding implements Unbinder {
  private LikesIncomingFragment target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View btnGetVipEmptyView;

  private View btnUploadPhotoView;

  private View btnOpenFeedView;

  public LikesIncomingFragment_ViewBinding(final LikesIncomingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateVip = Utils.findRequiredViewAsType(source, R.id.llStateVip, "field 'llStateVip'", LinearLayout.class);
    target.llStateNoPhoto = Utils.findRequiredViewAsType(source, R.id.llStateNoPhoto, "field 'llStateNoPhoto'", LinearLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnGetVipEmpty, "method 'onClickGetVipList'");
    btnGetVipEmptyView = view;
    // The debouncing listener ignores a second click that arrives before the main thread runs
    // again, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetVipList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadPhoto, "method 'onClickUploadPhoto'");
    btnUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    btnOpenFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    LikesIncomingFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and click listeners keeps the fragment and the views from holding each
    // other after unbinding.
    target.mRvLikes = null;
    target.rlStateList = null;
    target.llStateVip = null;
    target.llStateNoPhoto = null;
    target.llStateEmpty = null;

    btnGetVipEmptyView.setOnClickListener(null);
    btnGetVipEmptyView = null;
    btnUploadPhotoView.setOnClickListener(null);
    btnUploadPhotoView = null;
    btnOpenFeedView.setOnClickListener(null);
    btnOpenFeedView = null;
  }
}
