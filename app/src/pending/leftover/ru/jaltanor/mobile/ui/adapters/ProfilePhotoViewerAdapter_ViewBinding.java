/*
 * Binds a ProfilePhotoViewerAdapter's photo, its like count and icon, and two layout containers to
 * the views with those ids under the given root, and nulls them on unbind. The constructor stores
 * the target and fills every field. Unbind works once: it clears target first, so a repeat call
 * throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfilePhotoViewerAdapter_ViewBinding implements Unbinder {
  private ProfilePhotoViewerAdapter target;

  @UiThread
  public ProfilePhotoViewerAdapter_ViewBinding(ProfilePhotoViewerAdapter target, View source) {
    this.target = target;

    // Field names differ from the ids (mTvLikes reads tvProfileItemPhotoViewerLikes), so layout
    // edits must keep these ids; a missing one fails here, at construction.
    target.mTvLikes = Utils.findRequiredViewAsType(source, R.id.tvProfileItemPhotoViewerLikes, "field 'mTvLikes'", TextView.class);
    target.mIvLikes = Utils.findRequiredViewAsType(source, R.id.ivProfileItemPhotoViewerLikes, "field 'mIvLikes'", ImageView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.ivProfileItemPhotoViewer, "field 'mIvPhoto'", ImageView.class);
    target.mLlPhotoLikes = Utils.findRequiredViewAsType(source, R.id.llPhotoLikes, "field 'mLlPhotoLikes'", LinearLayout.class);
    target.mLlProfileItemPhotoInfo = Utils.findRequiredViewAsType(source, R.id.llProfileItemPhotoInfo, "field 'mLlProfileItemPhotoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePhotoViewerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLikes = null;
    target.mIvLikes = null;
    target.mIvPhoto = null;
    target.mLlPhotoLikes = null;
    target.mLlProfileItemPhotoInfo = null;
  }
}
