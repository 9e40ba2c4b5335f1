/*
 * Fills InfoHolder's title and body text views from the source by ID, and each must exist as a
 * TextView. unbind nulls both fields and the target and throws if the bindings were already
 * cleared.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class InfoHolder_ViewBinding implements Unbinder {
  private InfoHolder target;

  public InfoHolder_ViewBinding(InfoHolder target, View source) {
    this.target = target;

    target.tvProfileInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvProfileInfoTitle, "field 'tvProfileInfoTitle'", TextView.class);
    target.tvProfileInfo = Utils.findRequiredViewAsType(source, R.id.tvProfileInfo, "field 'tvProfileInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfileInfoTitle = null;
    target.tvProfileInfo = null;
  }
}
