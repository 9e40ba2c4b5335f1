/*
 * Binds NewRegistrationNameFragment to its layout: the constructor finds the name field, the Next
 * button and the name input layout in source and stores them on the target. It also routes clicks
 * on Next to onNextClicked. unbind clears the three fields and removes the click listener, and it
 * can run only once.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public class NewRegistrationNameFragment_ViewBinding implements Unbinder {
  private NewRegistrationNameFragment target;

  private View btnNextView;

  public NewRegistrationNameFragment_ViewBinding(final NewRegistrationNameFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with the given description if R.id.etName is missing from source or is not an
    // EditText.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the current one is
    // processed, so a double tap does not call onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    target.mTilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'mTilName'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    NewRegistrationNameFragment target = this.target;
    // Nulling target first makes any second unbind call fail here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mBtnNext = null;
    target.mTilName = null;

    // The listener is removed through the saved button reference, because target.mBtnNext has
    // already been cleared above.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
