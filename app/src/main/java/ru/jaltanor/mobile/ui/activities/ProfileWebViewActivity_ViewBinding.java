/*
 * Binds ProfileWebViewActivity's single toolbar field to the view with the toolbar id under the
 * given root, and fails at once if the layout lacks it. unbind clears that field and throws if it
 * is called a second time. The one-argument constructor searches the activity's decor view.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfileWebViewActivity_ViewBinding implements Unbinder {
  private ProfileWebViewActivity target;

  public ProfileWebViewActivity_ViewBinding(ProfileWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileWebViewActivity_ViewBinding(ProfileWebViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
