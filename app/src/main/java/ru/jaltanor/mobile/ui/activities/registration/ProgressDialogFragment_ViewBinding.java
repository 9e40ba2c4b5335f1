/*
 * Binds ProgressDialogFragment's loading indicator field to the view with id avi inside the given
 * root, failing if it is absent, and clears the field on unbind, which throws if called a second
 * time.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ru.jaltanor.mobile.R;

public class ProgressDialogFragment_ViewBinding implements Unbinder {
  private ProgressDialogFragment target;

  public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
    this.target = target;

    target.mAvi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAvi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    ProgressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvi = null;
  }
}
