/*
 * Binds six view fields of AvatarHolder from the source by ID. Five are cast to their declared
 * image-button, image or card types, and viewLikeBg is taken as a plain View. Every lookup is
 * required, so a missing ID fails at bind time rather than later. unbind nulls all six fields and
 * the target, and a repeated unbind throws.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class AvatarHolder_ViewBinding implements Unbinder {
  private AvatarHolder target;

  public AvatarHolder_ViewBinding(AvatarHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ibLike = Utils.findRequiredViewAsType(source, R.id.ibLike, "field 'ibLike'", ImageButton.class);
    target.ibDislike = Utils.findRequiredViewAsType(source, R.id.ibDislike, "field 'ibDislike'", ImageButton.class);
    target.ibFabula2 = Utils.findRequiredViewAsType(source, R.id.ibFabula2, "field 'ibFabula2'", ImageButton.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", MaterialCardView.class);
    // The field name and the layout ID differ here: viewLikeBg is filled from R.id.view.
    target.viewLikeBg = Utils.findRequiredView(source, R.id.view, "field 'viewLikeBg'");
  }

  @Override
  public void unbind() {
    AvatarHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ibLike = null;
    target.ibDislike = null;
    target.ibFabula2 = null;
    target.cardView = null;
    target.viewLikeBg = null;
  }
}
