/*
 * Fills and clears the two view fields of a single-photo holder. The constructor looks up the
 * rounded image and the button by id, and unbind nulls both fields. unbind may run only once.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class SinglePhotoHolder_ViewBinding implements Unbinder {
  private SinglePhotoHolder target;

  public SinglePhotoHolder_ViewBinding(SinglePhotoHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", RoundedImageView.class);
    target.ibFabula2 = Utils.findRequiredViewAsType(source, R.id.ibFabula2, "field 'ibFabula2'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SinglePhotoHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ibFabula2 = null;
  }
}
