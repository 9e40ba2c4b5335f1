/*
 * Finds the four views of a gift cell by id and stores them in the holder's fields;
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * those fields and the stored target, so calling unbind twice throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class GiftRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftRoomAdapter.ViewHolder target;

  public GiftRoomAdapter$ViewHolder_ViewBinding(GiftRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error message raised when the view cannot be found or
    // cast.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivGiftroomItem, "field 'imageView'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvGiftroomItemPrice, "field 'tvPrice'", TextView.class);
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.rlGiftroomItem, "field 'wrapper'", RelativeLayout.class);
    target.tick = Utils.findRequiredViewAsType(source, R.id.ivGiftroomSelectedTick, "field 'tick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvPrice = null;
    target.wrapper = null;
    target.tick = null;
  }
}
