/*
 * ButterKnife binding for PhotoIndicatorView. The constructor finds the llContainer view and
 * assigns it to the target's field, and unbind clears that field again. ButterKnife.bind in
 * PhotoIndicatorView.init creates this object.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class PhotoIndicatorView_ViewBinding implements Unbinder {
  private PhotoIndicatorView target;

  @UiThread
  public PhotoIndicatorView_ViewBinding(PhotoIndicatorView target) {
    this(target, target);
  }

  @UiThread
  public PhotoIndicatorView_ViewBinding(PhotoIndicatorView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and the error
    // message names the field.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoIndicatorView target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
  }
}
