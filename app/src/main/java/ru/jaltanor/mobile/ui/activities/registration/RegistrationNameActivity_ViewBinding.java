/*
 * Connects RegistrationNameActivity to its layout. The constructors find the toolbar either in the
 * window's decor view or in a given source view and store it in mToolbar. Unbind clears the field
 * and throws if called a second time.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class RegistrationNameActivity_ViewBinding implements Unbinder {
  private RegistrationNameActivity target;

  public RegistrationNameActivity_ViewBinding(RegistrationNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationNameActivity_ViewBinding(RegistrationNameActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RegistrationNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
