/*
 * Assigns RegistrationCaptcha's toolbar, captcha text field, next button and captcha input layout
 * from a root view, and sets them back to null in unbind. The one-argument constructor takes the
 * window decor view as root. Each id must exist with the stated class or the lookup throws. No
 * listeners are attached, so unbind only clears fields.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class RegistrationCaptcha_ViewBinding implements Unbinder {
  private RegistrationCaptcha target;

  @UiThread
  public RegistrationCaptcha_ViewBinding(RegistrationCaptcha target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationCaptcha_ViewBinding(RegistrationCaptcha target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.etCaptcha, "field 'mEtCaptcha'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'mBtnNext'", Button.class);
    target.mTilCaptcha = Utils.findRequiredViewAsType(source, R.id.tilCaptcha, "field 'mTilCaptcha'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationCaptcha target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtCaptcha = null;
    target.mBtnNext = null;
    target.mTilCaptcha = null;
  }
}
