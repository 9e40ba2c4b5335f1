/*
 * Fills GiftHolder's title, gift image, buy button and all-gifts button from the source by ID,
 * requiring each view to exist with its declared type. unbind nulls the four fields and the
 * target. A second unbind throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class GiftHolder_ViewBinding implements Unbinder {
  private GiftHolder target;

  public GiftHolder_ViewBinding(GiftHolder target, View source) {
    this.target = target;

    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.btnGifts = Utils.findRequiredViewAsType(source, R.id.btnGifts, "field 'btnGifts'", Button.class);
  }

  @Override
  public void unbind() {
    GiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvTitle = null;
    target.btnBuy = null;
    target.btnGifts = null;
  }
}
