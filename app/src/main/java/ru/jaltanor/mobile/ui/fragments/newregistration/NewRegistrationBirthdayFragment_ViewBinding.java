/*
 * Binds the birthday fragment's three number pickers, two text views and next button to views in
 * an inflated layout. It also wires a debounced click on the next button to onNextClicked. unbind
 * reverses this by clearing each bound field and the click listener; a second call throws because
 * target is already null.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

import ru.jaltanor.mobile.R;

public class NewRegistrationBirthdayFragment_ViewBinding implements Unbinder {
  private NewRegistrationBirthdayFragment target;

  /**
   * Kept apart from target.mBtnNext so unbind can still detach the listener after the target's
   * fields have been nulled.
   */
  private View btnNextView;

  public NewRegistrationBirthdayFragment_ViewBinding(final NewRegistrationBirthdayFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNpYear = Utils.findRequiredViewAsType(source, R.id.npYear, "field 'mNpYear'", NumberPicker.class);
    target.mNpDay = Utils.findRequiredViewAsType(source, R.id.npDay, "field 'mNpDay'", NumberPicker.class);
    target.mNpMonth = Utils.findRequiredViewAsType(source, R.id.npMonth, "field 'mNpMonth'", NumberPicker.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'mTvAge'", TextView.class);
    // findRequiredView throws if the id is absent; the description names both the field and the
    // click method, so the failure message points to both.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores taps that arrive while a previous click is still pending, so
    // a quick double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    target.mTvAgeError = Utils.findRequiredViewAsType(source, R.id.tvAgeError, "field 'mTvAgeError'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRegistrationBirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNpYear = null;
    target.mNpDay = null;
    target.mNpMonth = null;
    target.mTvAge = null;
    target.mBtnNext = null;
    target.mTvAgeError = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
