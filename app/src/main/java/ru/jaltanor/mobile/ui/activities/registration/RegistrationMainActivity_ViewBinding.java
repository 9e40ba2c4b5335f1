/*
 * Binds RegistrationMainActivity to its views. It looks up the checkbox, both gender buttons and
 * the rules text in source, and attaches click listeners that call onWomanClicked, onManClicked
 * and onLoginClicked. Each clicked view is kept in its own field so unbind can detach its
 * listener. Lookups throw if a required view is missing or has the wrong type.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class RegistrationMainActivity_ViewBinding implements Unbinder {
  private RegistrationMainActivity target;

  /**
   * Holds the btnWoman view so unbind can remove its listener; the next two fields do the same for
   * btnMan and tvLogin.
   */
  private View view2131362051;

  private View view2131362025;

  private View view2131363312;

  public RegistrationMainActivity_ViewBinding(RegistrationMainActivity target) {
    // With no source view given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationMainActivity_ViewBinding(final RegistrationMainActivity target, View source) {
    this.target = target;

    View view;
    target.chbRules = Utils.findRequiredViewAsType(source, R.id.chbRules, "field 'chbRules'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnWoman, "field 'mBtnWoman' and method 'onWomanClicked'");
    target.mBtnWoman = Utils.castView(view, R.id.btnWoman, "field 'mBtnWoman'", Button.class);
    view2131362051 = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame, so a quick
    // double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWomanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMan, "field 'mBtnMan' and method 'onManClicked'");
    target.mBtnMan = Utils.castView(view, R.id.btnMan, "field 'mBtnMan'", Button.class);
    view2131362025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManClicked();
      }
    });
    target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'mTvRules'", TextView.class);
    // tvLogin only gets a listener; it is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onLoginClicked'");
    view2131363312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationMainActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chbRules = null;
    target.mBtnWoman = null;
    target.mBtnMan = null;
    target.mTvRules = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131363312.setOnClickListener(null);
    view2131363312 = null;
  }
}
