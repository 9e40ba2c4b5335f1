/*
 * Wires RegistrationGenderFragment's two gender buttons to onMaleClicked and onFemaleClicked
 * through debouncing click listeners, and stores no view on the fragment. unbind clears both
 * listeners and the target reference; a second call throws IllegalStateException.
 */
package ru.jaltanor.mobile.ui.fragments.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class RegistrationGenderFragment_ViewBinding implements Unbinder {
    private RegistrationGenderFragment target;

    private View viewBtnGenderMale;
    private View viewBtnGenderFemale;

    public RegistrationGenderFragment_ViewBinding(final RegistrationGenderFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an exception naming the method if the layout lacks this button.
        view = Utils.findRequiredView(source, R.id.btnGenderMale, "method 'onMaleClicked'");
        viewBtnGenderMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMaleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGenderFemale, "method 'onFemaleClicked'");
        viewBtnGenderFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFemaleClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Only the listeners and local references need clearing, because this binding sets no
        // fields on the fragment.
        viewBtnGenderMale.setOnClickListener(null);
        viewBtnGenderMale = null;
        viewBtnGenderFemale.setOnClickListener(null);
        viewBtnGenderFemale = null;
    }
}
