/*
 * Binds the seven view fields of a LikesOutgoingAdapter.ItemViewHolder to views found by id in one
 * row view. unbind later clears those fields, so the holder stops referring to the row's views.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;

public class LikesOutgoingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LikesOutgoingAdapter.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the row or the view
   * has another type. A layout change therefore fails here, at binding time, rather than as a null
   * later in bind.
   */
  public LikesOutgoingAdapter$ItemViewHolder_ViewBinding(LikesOutgoingAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCityAge = Utils.findRequiredViewAsType(source, R.id.tvCityAge, "field 'tvCityAge'", TextView.class);
    target.superlike = Utils.findRequiredViewAsType(source, R.id.superlike, "field 'superlike'", ImageView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    LikesOutgoingAdapter.ItemViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call on the same binding throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.ivNew = null;
    target.ivOnline = null;
    target.tvName = null;
    target.tvCityAge = null;
    target.superlike = null;
    target.btnBuy = null;
  }
}
