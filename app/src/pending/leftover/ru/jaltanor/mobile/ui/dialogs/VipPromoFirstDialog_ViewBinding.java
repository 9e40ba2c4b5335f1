/*
 * Wires the view with id tvButton to VipPromoFirstDialog's onButtonClick through a debouncing
 * click listener, without storing the view in any field of the dialog. unbind clears the target
 * and removes the listener, and calling it a second time throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

@SuppressLint("ResourceType")
public class VipPromoFirstDialog_ViewBinding implements Unbinder {
  private VipPromoFirstDialog target;

  private View tvButtonView;

  @UiThread
  public VipPromoFirstDialog_ViewBinding(final VipPromoFirstDialog target, View source) {
    this.target = target;

    View view;
    // If the layout lacks tvButton, this lookup throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.tvButton, "method 'onButtonClick'");
    tvButtonView = view;
    // The debouncing listener drops repeat clicks arriving before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
