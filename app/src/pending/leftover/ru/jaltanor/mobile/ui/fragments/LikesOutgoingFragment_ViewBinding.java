/*
 * ButterKnife binding for LikesOutgoingFragment. The constructor looks up the four layout views
 * and writes them into the fragment's fields, then attaches click listeners for the upload-photo
 * and open-feed buttons. The two buttons are kept in fields, so unbind can remove the listeners
 * and clear every reference afterwards.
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

public class LikesOutgoingFragment_ViewBinding implements Unbinder {
  private LikesOutgoingFragment target;

  private View uploadPhotoView;
  private View openFeedView;

  public LikesOutgoingFragment_ViewBinding(final LikesOutgoingFragment target, View source) {
    this.target = target;

    // The findRequired lookups fail if the view is missing from the layout or has another type.
    // The string names the field in that error message.
    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateNoPhoto = Utils.findRequiredViewAsType(source, R.id.llStateNoPhoto, "field 'llStateNoPhoto'", LinearLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnUploadPhoto, "method 'onClickUploadPhoto'");
    uploadPhotoView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    openFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    LikesOutgoingFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.rlStateList = null;
    target.llStateNoPhoto = null;
    target.llStateEmpty = null;

    // Removing the listeners keeps the buttons from holding a reference to the fragment after
    // unbinding.
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    openFeedView.setOnClickListener(null);
    openFeedView = null;
  }
}
