/*
 * Connects a ProfilePhotosAdapter.ViewHolder to the views of one item layout. The constructor
 * fills each of the seven view fields by id, and unbind sets them all back to null so the holder
 * no longer references the views.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfilePhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfilePhotosAdapter.ViewHolder target;

  public ProfilePhotosAdapter$ViewHolder_ViewBinding(ProfilePhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivProfileItemPhoto, "field 'imageView'", ImageView.class);
    target.ivLikes = Utils.findRequiredViewAsType(source, R.id.ivProfileItemPhotoLikes, "field 'ivLikes'", ImageView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvProfileItemPhotoLikes, "field 'tvLikes'", TextView.class);
    target.llPhotoInfo = Utils.findRequiredViewAsType(source, R.id.llProfileItemPhotoInfo, "field 'llPhotoInfo'", LinearLayout.class);
    target.llLastOverlay = Utils.findRequiredViewAsType(source, R.id.llProfileItemPhotoLastOverlay, "field 'llLastOverlay'", LinearLayout.class);
    target.tvMorePhotos = Utils.findRequiredViewAsType(source, R.id.tvProfileItemPhotoMorePhotos, "field 'tvMorePhotos'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llProfileItemPhotoContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfilePhotosAdapter.ViewHolder target = this.target;
    // unbind works once. After the first call target is null, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivLikes = null;
    target.tvLikes = null;
    target.llPhotoInfo = null;
    target.llLastOverlay = null;
    target.tvMorePhotos = null;
    target.llContainer = null;
  }
}
