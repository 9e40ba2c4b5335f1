/*
 * Fills BannedHolder's single avatar field from R.id.ivAvatar, which must exist and be a
 * RoundedImageView. unbind nulls that field and the target and throws if called twice.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class BannedHolder_ViewBinding implements Unbinder {
  private BannedHolder target;

  public BannedHolder_ViewBinding(BannedHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    BannedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}
