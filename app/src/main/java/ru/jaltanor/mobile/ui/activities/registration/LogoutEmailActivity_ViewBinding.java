/*
 * Connects LogoutEmailActivity's view fields and click handlers to its inflated layout with
 * ButterKnife, and undoes that on unbind. The constructor finds each view by resource id and
 * stores it in the activity's field. For four clickable views it installs a debouncing listener
 * that forwards to the matching activity method. Those four views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields. Unbind may run only once per
 * binding.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public class LogoutEmailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and treats a second call as an error.
   */
  private LogoutEmailActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners installed on them.
   */
  private View viewSubmit;

  private View viewAbort;

  private View viewChangeEmail;

  private View viewLogout;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content hierarchy.
   */
  public LogoutEmailActivity_ViewBinding(LogoutEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutEmailActivity_ViewBinding(final LogoutEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mLlLoader = Utils.findRequiredViewAsType(source, R.id.llLoader, "field 'mLlLoader'", LinearLayout.class);
    target.mRlForm = Utils.findRequiredViewAsType(source, R.id.rlForm, "field 'mRlForm'", RelativeLayout.class);
    target.mTilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'mTilEmail'", TextInputLayout.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener disables clicks until a re-enable posted to the main thread runs, so
    // a repeat tap arriving before that is dropped and onSubmit runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbort, "field 'mTvAbort' and method 'onAbort'");
    target.mTvAbort = Utils.castView(view, R.id.tvAbort, "field 'mTvAbort'", TextView.class);
    viewAbort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAbort();
      }
    });
    target.mRlSent = Utils.findRequiredViewAsType(source, R.id.rlSent, "field 'mRlSent'", RelativeLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeEmail, "field 'mTvChangeEmail' and method 'onChangeEmail'");
    target.mTvChangeEmail = Utils.castView(view, R.id.tvChangeEmail, "field 'mTvChangeEmail'", TextView.class);
    viewChangeEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeEmail();
      }
    });
    // The logout view has no field on the activity; it is looked up only to attach the onLogout
    // listener.
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogout();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mLlLoader = null;
    target.mRlForm = null;
    target.mTilEmail = null;
    target.mEtEmail = null;
    target.mBtnSubmit = null;
    target.mTvAbort = null;
    target.mRlSent = null;
    target.mTvEmail = null;
    target.mTvChangeEmail = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAbort.setOnClickListener(null);
    viewAbort = null;
    viewChangeEmail.setOnClickListener(null);
    viewChangeEmail = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
