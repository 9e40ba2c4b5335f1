/*
 * ButterKnife binding that looks up the four views GuestsFragment uses and attaches click
 * listeners to the upload-photo and open-feed buttons. The constructor does every lookup at once,
 * and the findRequired calls fail if the inflated layout lacks any of these ids. unbind undoes the
 * work by nulling the fragment's view fields and detaching both listeners, and it can run only
 * once per binding.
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

public class GuestsFragment_ViewBinding implements Unbinder {
  private GuestsFragment target;

  private View viewBtnOpenFeed;

  private View viewBtnUploadPhoto;

  public GuestsFragment_ViewBinding(final GuestsFragment target, View source) {
    this.target = target;

    View view;
    target.rvGuests = Utils.findRequiredViewAsType(source, R.id.rvGuests, "field 'rvGuests'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateNoPhoto = Utils.findRequiredViewAsType(source, R.id.llStateNoPhoto, "field 'llStateNoPhoto'", LinearLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnUploadPhoto, "method 'onClickUploadPhoto'");
    viewBtnUploadPhoto = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap triggers
    // onClickUploadPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUploadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    viewBtnOpenFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    GuestsFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuests = null;
    target.rlStateList = null;
    target.llStateNoPhoto = null;
    target.llStateEmpty = null;

    // Removing the listeners stops the buttons from holding a reference to the fragment through
    // the anonymous classes.
    viewBtnUploadPhoto.setOnClickListener(null);
    viewBtnUploadPhoto = null;
    viewBtnOpenFeed.setOnClickListener(null);
    viewBtnOpenFeed = null;
  }
}
