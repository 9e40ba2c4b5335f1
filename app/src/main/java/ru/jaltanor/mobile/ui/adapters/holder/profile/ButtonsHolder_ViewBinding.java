/*
 * Fills ButtonsHolder's message button, gifts button and clipping frame from the source by ID,
 * requiring each view to exist with its declared type. unbind releases all three fields and the
 * target and throws on a repeated call.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ButtonsHolder_ViewBinding implements Unbinder {
  private ButtonsHolder target;

  public ButtonsHolder_ViewBinding(ButtonsHolder target, View source) {
    this.target = target;

    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btnMessage, "field 'btnMessage'", Button.class);
    target.btnGifts = Utils.findRequiredViewAsType(source, R.id.btnGifts, "field 'btnGifts'", Button.class);
    target.flGiftsClip = Utils.findRequiredViewAsType(source, R.id.flGiftsClip, "field 'flGiftsClip'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ButtonsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMessage = null;
    target.btnGifts = null;
    target.flGiftsClip = null;
  }
}
