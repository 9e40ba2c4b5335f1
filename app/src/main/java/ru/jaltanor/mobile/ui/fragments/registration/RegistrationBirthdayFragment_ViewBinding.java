/*
 * Connects RegistrationBirthdayFragment to its inflated layout. The constructor finds each view by
 * id in source, stores it in the matching fragment field and routes Next clicks to onNextClicked;
 * unbind undoes this. A lookup fails with an exception naming the field when a view is missing or
 * has the wrong type.
 */
package ru.jaltanor.mobile.ui.fragments.registration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

import ru.jaltanor.mobile.R;

public class RegistrationBirthdayFragment_ViewBinding implements Unbinder {
    private RegistrationBirthdayFragment target;

    private View viewBtnNext;

    public RegistrationBirthdayFragment_ViewBinding(final RegistrationBirthdayFragment target, View source) {
        this.target = target;

        View view;
        target.mNpYear = Utils.findRequiredViewAsType(source, R.id.npYear, "field 'mNpYear'", NumberPicker.class);
        target.mNpDay = Utils.findRequiredViewAsType(source, R.id.npDay, "field 'mNpDay'", NumberPicker.class);
        target.mNpMonth = Utils.findRequiredViewAsType(source, R.id.npMonth, "field 'mNpMonth'", NumberPicker.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'mTvAge'", TextView.class);
        // The Next button is both a field and a click target, so it is looked up once and kept in
        // viewBtnNext for unbind.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onNextClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
        viewBtnNext = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not send the
        // date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        target.mTvAgeError = Utils.findRequiredViewAsType(source, R.id.tvAgeError, "field 'mTvAgeError'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistrationBirthdayFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNpYear = null;
        target.mNpDay = null;
        target.mNpMonth = null;
        target.mTvAge = null;
        target.mBtnNext = null;
        target.mTvAgeError = null;

        // Removing the listener stops later clicks from reaching the fragment after its views are
        // released.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
