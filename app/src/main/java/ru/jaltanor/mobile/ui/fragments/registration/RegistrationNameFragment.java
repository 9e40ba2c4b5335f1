/*
 * Inflates the name layout, binds its views with ButterKnife in onViewCreated, and then attaches a
 * text watcher that sets the Next button's state and notifies the delegate. Tapping Next hands the
 * field's text to the delegate's onComplete, so the delegate carries all output from this
 * fragment.
 */
package ru.jaltanor.mobile.ui.fragments.registration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

/**
 * Registration step that asks for the name. Next is enabled only while the trimmed name is not
 * empty; every edit is reported through onValueChanged.
 */
public class RegistrationNameFragment extends Fragment {

    private Delegate delegate;

    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.tilName)
    TextInputLayout mTilName;

    /**
     * Call this before the user can type or tap Next, because both the watcher and the click
     * handler call delegate with no null check.
     */
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the next lines use mBtnNext and mEtName.
        ButterKnife.bind(this, view);

        // The watcher runs only on edits, so the button starts disabled until the first edit.
        mBtnNext.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "  " trims to length 0 and keeps the button disabled, while " Ann "
                // enables it.
                mBtnNext.setEnabled(s.toString().trim().length() > 0);
                delegate.onValueChanged();
            }
        });
    }

    @OnClick(R.id.btnNext)
    void onNextClicked() {
        // The text is trimmed again here, so " Ann " is passed on as "Ann".
        delegate.onComplete(mEtName.getText().toString().trim());
    }

    /**
     * onComplete receives the trimmed name. onValueChanged fires after every edit.
     */
    public interface Delegate {
        void onComplete(String name);

        void onValueChanged();
    }
}
