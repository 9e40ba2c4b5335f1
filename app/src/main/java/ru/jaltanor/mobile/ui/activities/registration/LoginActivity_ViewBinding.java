/*
 * Binds LoginActivity's annotated view fields and its registration click handler to views found
 * under a root view, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType or findRequiredView, which throw when an id is missing or the view
 * has another type. Layout edits must therefore keep these ids and classes. The tvRegistration
 * view is kept in a field so that unbind can detach its listener.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the tvRegistration view only so unbind can remove its click listener; it is null after
   * unbind.
   */
  private View view2131362515;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.chbRules = Utils.findRequiredViewAsType(source, R.id.chbRules, "field 'chbRules'", CheckBox.class);
    target.mBtnVk = Utils.findRequiredViewAsType(source, R.id.llVk, "field 'mBtnVk'", LinearLayout.class);
    target.mBtnGoogle = Utils.findRequiredViewAsType(source, R.id.llGoogle, "field 'mBtnGoogle'", LinearLayout.class);
    target.mBtnMail = Utils.findRequiredViewAsType(source, R.id.btnMail, "field 'mBtnMail'", ImageButton.class);
    target.mBtnFb = Utils.findRequiredViewAsType(source, R.id.btnFb, "field 'mBtnFb'", ImageButton.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'mBtnOk'", ImageButton.class);
    target.mBtnYandex = Utils.findRequiredViewAsType(source, R.id.btnYandex, "field 'mBtnYandex'", ImageButton.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    target.mIvVk = Utils.findRequiredViewAsType(source, R.id.ivVk, "field 'mIvVk'", ImageView.class);
    target.mIvGoogle = Utils.findRequiredViewAsType(source, R.id.ivGoogle, "field 'mIvGoogle'", ImageView.class);
    target.mTvGoogle = Utils.findRequiredViewAsType(source, R.id.tvGoogle, "field 'mTvGoogle'", TextView.class);
    target.mTvVk = Utils.findRequiredViewAsType(source, R.id.tvVk, "field 'mTvVk'", TextView.class);
    target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'mTvRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegistration, "method 'onRegistrationClicked'");
    view2131362515 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap starts RegistrationMainActivity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegistrationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once. this.target is nulled before the fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chbRules = null;
    target.mBtnVk = null;
    target.mBtnGoogle = null;
    target.mBtnMail = null;
    target.mBtnFb = null;
    target.mBtnOk = null;
    target.mBtnYandex = null;
    target.mBtnLogin = null;
    target.mIvVk = null;
    target.mIvGoogle = null;
    target.mTvGoogle = null;
    target.mTvVk = null;
    target.mTvRules = null;

    // Removing the listener drops the anonymous listener's hold on the activity through target.
    view2131362515.setOnClickListener(null);
    view2131362515 = null;
  }
}
