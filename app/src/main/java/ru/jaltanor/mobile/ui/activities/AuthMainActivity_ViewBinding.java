/*
 * Wires views from an AuthMainActivity layout into the activity's fields with ButterKnife, and
 * sends clicks on seven of them to the activity's single onClickView handler. The constructor
 * looks up each view by id under a root view, casts it to the field's type and stores it on the
 * target. It also keeps its own reference to every clickable view so that unbind can later clear
 * its listener. unbind may succeed only once, because it drops the target before resetting
 * anything.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.AuthButtonGoogleHuawei;

public class AuthMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released, and unbind uses that to reject a repeat call.
   */
  private AuthMainActivity target;

  /**
   * Held only so unbind can remove the click listener from the VK row; the six view fields below
   * serve the same purpose for their own views.
   */
  private View viewVk;

  private View viewMail;

  private View viewFb;

  private View viewOk;

  private View viewYandex;

  private View viewLogin;

  private View viewRegistration;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups throw.
   */
  public AuthMainActivity_ViewBinding(AuthMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthMainActivity_ViewBinding(final AuthMainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with the id, or if the view is not of
    // the expected class; the quoted text names the member in that error.
    target.chbRules = Utils.findRequiredViewAsType(source, R.id.chbRules, "field 'chbRules'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llVk, "field 'mBtnVk' and method 'onClickView'");
    target.mBtnVk = Utils.castView(view, R.id.llVk, "field 'mBtnVk'", LinearLayout.class);
    viewVk = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.btnGoogleOrHuawei = Utils.findRequiredViewAsType(source, R.id.btnGoogleOrHuawei, "field 'btnGoogleOrHuawei'", AuthButtonGoogleHuawei.class);
    view = Utils.findRequiredView(source, R.id.btnMail, "field 'mBtnMail' and method 'onClickView'");
    target.mBtnMail = Utils.castView(view, R.id.btnMail, "field 'mBtnMail'", ImageButton.class);
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFb, "field 'mBtnFb' and method 'onClickView'");
    target.mBtnFb = Utils.castView(view, R.id.btnFb, "field 'mBtnFb'", ImageButton.class);
    viewFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onClickView'");
    target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", ImageButton.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYandex, "field 'mBtnYandex' and method 'onClickView'");
    target.mBtnYandex = Utils.castView(view, R.id.btnYandex, "field 'mBtnYandex'", ImageButton.class);
    viewYandex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClickView'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mIvVk = Utils.findRequiredViewAsType(source, R.id.ivVk, "field 'mIvVk'", ImageView.class);
    target.mTvVk = Utils.findRequiredViewAsType(source, R.id.tvVk, "field 'mTvVk'", TextView.class);
    target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'mTvRules'", TextView.class);
    target.mRlNew = Utils.findRequiredViewAsType(source, R.id.rlNewAuth, "field 'mRlNew'", RelativeLayout.class);
    // The registration text has no field on the activity; it is looked up only to attach the click
    // handler, so it appears in the listener cleanup but not in the field resets.
    view = Utils.findRequiredView(source, R.id.tvRegistration, "method 'onClickView'");
    viewRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets makes any later unbind call fail at the check above
    // instead of running the cleanup twice.
    this.target = null;

    target.chbRules = null;
    target.mBtnVk = null;
    target.btnGoogleOrHuawei = null;
    target.mBtnMail = null;
    target.mBtnFb = null;
    target.mBtnOk = null;
    target.mBtnYandex = null;
    target.mBtnLogin = null;
    target.mIvVk = null;
    target.mTvVk = null;
    target.mTvRules = null;
    target.mRlNew = null;

    // Removing each listener drops the anonymous listeners, which capture the activity, so clicks
    // after unbind can no longer reach it.
    viewVk.setOnClickListener(null);
    viewVk = null;
    viewMail.setOnClickListener(null);
    viewMail = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewYandex.setOnClickListener(null);
    viewYandex = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegistration.setOnClickListener(null);
    viewRegistration = null;
  }
}
