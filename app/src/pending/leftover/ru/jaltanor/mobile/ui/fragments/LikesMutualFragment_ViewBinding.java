/*
 * Binds the fragment's view fields by id from the inflated root and connects the upload-photo and
 * open-feed buttons to their handlers. The constructor does all the lookups, and unbind clears the
 * fields and listeners, which can only happen once per binding.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import ru.jaltanor.mobile.R;

public class LikesMutualFragment_ViewBinding implements Unbinder {
  private LikesMutualFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0195;

  private View view7f0a0178;

  public LikesMutualFragment_ViewBinding(final LikesMutualFragment target, View source) {
    this.target = target;

    target.mRvLikes = Utils.findRequiredViewAsType(source, R.id.rvLikes, "field 'mRvLikes'", ShimmerRecyclerView.class);
    target.rlStateList = Utils.findRequiredViewAsType(source, R.id.rlStateList, "field 'rlStateList'", RelativeLayout.class);
    target.llStateNoPhoto = Utils.findRequiredViewAsType(source, R.id.llStateNoPhoto, "field 'llStateNoPhoto'", LinearLayout.class);
    target.llStateEmpty = Utils.findRequiredViewAsType(source, R.id.llStateEmpty, "field 'llStateEmpty'", LinearLayout.class);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btnUploadPhoto, "field 'btnUploadPhoto' and method 'onClickUploadPhoto'");
    target.btnUploadPhoto = Utils.castView(view, R.id.btnUploadPhoto, "field 'btnUploadPhoto'", Button.class);
    view7f0a0195 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens the uploader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadPhoto();
      }
    });
    target.tvNoPhoto = Utils.findRequiredViewAsType(source, R.id.tvNoPhoto, "field 'tvNoPhoto'", TextView.class);
    // btnOpenFeed is looked up only for its click handler and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btnOpenFeed, "method 'onClickOpenFeed'");
    view7f0a0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenFeed();
      }
    });
  }

  @Override
  public void unbind() {
    LikesMutualFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikes = null;
    target.rlStateList = null;
    target.llStateNoPhoto = null;
    target.llStateEmpty = null;
    target.btnUploadPhoto = null;
    target.tvNoPhoto = null;

    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
  }
}
