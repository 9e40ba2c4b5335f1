/*
 * Binds RegistrationNameFragment's name field, its TextInputLayout wrapper and the Next button
 * into the fragment's fields. Next clicks go to onNextClicked through a debouncing listener.
 * unbind nulls those fields and removes the listener, and it throws IllegalStateException if
 * called twice.
 */
package ru.jaltanor.mobile.ui.fragments.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public class RegistrationNameFragment_ViewBinding implements Unbinder {
    private RegistrationNameFragment target;

    private View viewBtnNext;

    public RegistrationNameFragment_ViewBinding(final RegistrationNameFragment target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
        // The button is looked up once, cast for the field and kept in viewBtnNext so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onNextClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        target.mTilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'mTilName'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled first while the fragment's views are
        // still cleared below.
        RegistrationNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mBtnNext = null;
        target.mTilName = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
